/*
 * Holds a paged reply that lists live classes: status and message, then page info and a list of
 * class entries, all as public fields with no logic.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.ArrayList;

public class Response_Live_Class {

    public int status;
    public String msg;
    public DataBean data;


    public static class DataBean {

        public PageBean page;

        public static class PageBean {
            public int page;
            public int pageSize;
            /**
             * limit is a String while page, pageSize and totalPage are ints, so it must be parsed
             * before any arithmetic.
             */
            public String limit;
            public int totalPage;
        }

        /**
         * Declared as ArrayList rather than List, so it can be handed straight to code that
         * requires that concrete type.
         */
        public ArrayList<ListBean> list;

        public static class ListBean {
            public String id;
            public String title;
            public String intro;
            public String attachment;
            public String price;
            public String time;
            public String readnum;
            public String buynum;
            public String type;
            public String like;
            public String collect;
            public String comments;
            public String praise;
            public String subtitle;
            public String video;
            public String playback;
            public String roar;


        }
    }
}
