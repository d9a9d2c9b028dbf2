/*
 * Holds a paged list of courses, each with its own nested list of live sessions that carry a start
 * time, duration and price. Public fields only, with no logic.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Teacher {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public PageBean page;
        public List<ListBean> list;

        public static class PageBean {
            /**
             * page is a String here, unlike the int page in Response_Live_Class.
             */
            public String page;
            public int pageSize;
            public String limit;
            public int totalPage;
        }

        public static class ListBean {
            public String id;
            public String title;
            public String intro;
            public String price;
            public String time;
            public String readnum;
            public String collectnum;
            public String attachment;
            public String buynum;
            /**
             * Sessions are nested per course, so reaching every session on a page takes two loops.
             * If the key is absent this stays null, so guard before looping.
             */
            public List<LiveBean> live;

            public static class LiveBean {
                public String id;
                public String title;
                public String intro;
                public String start_time;
                public String duration;
                public String price;
            }
        }
    }
}
