/*
 * Holds a reply whose course, teacher, page, task and related records have the same fields as
 * those in Response_Course_Detail. They are distinct classes, though, so a record from one cannot
 * be assigned to the other's type. Its live list is liveVideo, made of flat LiveVideoBean records.
 * All fields are public and unconverted, and every object and list may be null.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_HomeWork {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public CourseBean course;
        public TeacherBean teacher;
        public PageBean page;
        public List<TaskBean> task;
        /**
         * Each LiveVideoBean is a single flat record, not a nested list, so one index reaches an
         * entry. collect is an int and reads 0 when unset.
         */
        public List<LiveVideoBean> liveVideo;
        public List<RelatedBean> related;

        public static class CourseBean {

            public String id;
            public String uid;
            public String title;
            public String subtitle;
            public String intro;
            public String video;
            public String attachment;
            public String details;
            public String readnum;
            public String like;
            public String buynum;
            public String comments;
            public String price;
            public String time;
            public String huanid;
        }

        public static class TeacherBean {

            public String nickname;
            public String student;
            public String course;
            public String intro;
            public String uid;
            public String attachment;
        }

        /**
         * page, totalPage and pageSize are ints. limit is a String and must be parsed before any
         * arithmetic.
         */
        public static class PageBean {

            public int page;
            public int totalPage;
            public int pageSize;
            public String limit;
        }

        /**
         * id, cid and uid are separate Strings. Nothing here links cid to course.id, so a caller
         * that matches them must compare with equals().
         */
        public static class TaskBean {

            public String id;
            public String cid;
            public String uid;
            public String time;
            public String title;
            public String name;
            public String attachment;
            public String playback;
            public String comment;
        }

        public static class LiveVideoBean {

            public String attachment;
            public String title;
            public String id;
            public String intro;
            public String price;
            public String duration;
            public String playback;
            public int collect;
            public String start_time;
        }

        public static class RelatedBean {

            public String id;
            public String title;
            public String subtitle;
            public String intro;
            public String attachment;
            public String buynum;
            public String readnum;
            public String like;
            public String price;
            public String time;
        }
    }
}
