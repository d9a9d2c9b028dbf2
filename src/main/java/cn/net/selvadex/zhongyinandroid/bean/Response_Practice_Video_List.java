/*
 * Holds the reply for one course's practice videos under status and message: course, teacher, page
 * info, and lists of live sessions and related courses. Its shapes differ in small ways from the
 * look-alike classes in Response_Live_Detail, so copying values between them field by field can
 * fail on type.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Practice_Video_List {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public CourseBean course;
        public TeacherBean teacher;
        /**
         * Typed as Object, so any JSON shape fits here. Under Gson it would come back as generic
         * maps or lists, which the reader must cast.
         */
        public Object task;
        public PageBean page;
        public List<LiveVideoBean> liveVideo;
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
            public String video;
            public String comments;
            public String uid;
        }

        public static class TeacherBean {
            public String uid;
            public String nickname;
            public String intro;
            public String attachment;
            public String course;
            public String student;
        }

        public static class PageBean {
            /**
             * page is a String here, though it is an int in most other PageBean classes.
             */
            public String page;
            public int pageSize;
            public String limit;
            public int totalPage;
        }

        public static class LiveVideoBean {
            public String id;
            public String title;
            public String intro;
            public String start_time;
            public String duration;
            public String price;
            public String playback;
            public String attachment;
            /**
             * collect is an int, so a missing key gives 0. Under Gson, a non-numeric value in the
             * reply would fail the whole parse.
             */
            public int collect;
        }

        public static class RelatedBean {
            public String id;
            public String title;
            public String intro;
            public String price;
            public String time;
            public String readnum;
            public String buynum;
            public String attachment;
            public String like;
            public String subtitle;
        }
    }
}
