/*
 * Holds a detail reply as public fields. data groups one course record, one teacher record, the
 * paging numbers and three lists: task, zb_live and related. All values are read straight off the
 * fields with no conversion, so money and counts stay Strings. Each object or list may be null and
 * needs a check before use.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Course_Detail {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public CourseBean course;
        public TeacherBean teacher;
        public PageBean page;
        public List<TaskBean> task;
        /**
         * zb_live entries are ZbBean records, which mix Strings with the ints start and collect.
         * Those ints read 0 when unset, so 0 is also what a missing value looks like.
         */
        public List<ZbBean> zb_live;
        public List<RelatedBean> related;


        public static class TeacherBean {

            public String nickname;
            public String student;
            public String course;
            public String intro;
            public String uid;
            public String attachment;
        }

        public static class PageBean {

            public int page;
            public int totalPage;
            public int pageSize;
            public String limit;
        }

        /**
         * Holds a list of lists: each inner list is one group of CourseSubBean entries, so
         * reaching an entry takes two indexes. For example, coursebeansub.get(1).get(0) is the
         * first entry of the second group.
         */
        public static class LiveVideoBean {

            public List<List<CourseSubBean>> coursebeansub;

            public static class CourseSubBean {
                public String attachment;
                public int collect;
                public String id;
                public String intro;
                public String playback;
                public String title;
            }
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

        /**
         * CourseBean keeps details as one String, unlike the details lists in other responses, so
         * it is read as plain text.
         */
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

        public static class ZbBean {

            public String id;
            public String name;
            public String title;
            public String intro;
            public String duration;
            public String price;
            public String attachment;
            public String start_time;
            public String playback;
            public String explain;
            public String status;
            public int start;
            public int collect;
        }
    }
}
