/*
 * Holds the detail reply for one course under the usual status and message: the course itself, its
 * teacher, and three lists for live sessions, tasks and related courses. All types are
 * public-field holders with no logic. Counts, prices and times arrive as Strings, so any sorting
 * or summing must parse them first and must cope with null when a key is absent.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Live_Detail {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public CourseBean course;
        public TeacherBean teacher;
        public List<LiveVideoBean> liveVideo;
        public List<TaskBean> task;
        public List<RelatedBean> related;

        public static class CourseBean {
            public String id;
            public String title;
            public String subtitle;
            public String huanid;
            public String intro;
            public String price;
            public String time;
            public String readnum;
            public String buynum;
            public String attachment;
            public String details;
            public String like;
            public String uid;

        }

        public static class TeacherBean {
            public String uid;
            public String nickname;
            public String intro;
            public String attachment;
        }

        public static class LiveVideoBean {
            public String id;
            public String title;
            public String intro;
            /**
             * start_time and duration are both Strings, so working out an end time needs both
             * parsed; this class does not fix the format of either.
             */
            public String start_time;
            public String duration;
            public String price;
            public String playback;
            /**
             * collect is a String here but an int in the look-alike class in
             * Response_Practice_Video_List, so values can't be copied between the two unchanged.
             */
            public String collect;
        }

        public static class RelatedBean {
            public String id;
            public String title;
            public String intro;
            public String price;
            public String time;
            public String readnum;
            public String collectnum;
            public String buynum;
            public String attachment;
        }

        public static class TaskBean {
            public String id;
            public String cid;
            public String uid;
            public String name;
            public String time;
            public String title;
            public String comment;
            public String attachment;
            public String playback;


        }
    }
}
