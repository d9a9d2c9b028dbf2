/*
 * Holds a paged list reply: status and message, then page info, a nickname and a list of entries
 * with counts, media fields and a uid. All fields are public and there is no logic.
 * Numeric-looking values such as like, readnum and share are Strings.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Musician {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public PageBean page;
        public String nickname;
        public List<ListBean> list;

        public static class PageBean {
            public int page;
            public int pageSize;
            /**
             * As in the other page holders, limit is a String while its neighbours are ints.
             */
            public String limit;
            public int totalPage;
        }

        public static class ListBean {
            public String id;
            public String cateid;
            public String title;
            public String subtitle;
            public String like;
            public String collect;
            public String img;
            public String intro;
            public String module;
            public String video;
            public String comments;
            public String time;
            public String praise;
            public String details;
            public String sort;
            public String status;
            public String readnum;
            public String uid;
            public String share;
            public String roar;
        }
    }
}
