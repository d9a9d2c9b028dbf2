/*
 * Holds one page of comment records plus paging numbers as public fields. page and list are
 * siblings under data, so either may be present without the other.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Comments_List {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public PageBean page;
        public List<ListBean> list;

        /**
         * limit is the lone String among the int paging fields.
         */
        public static class PageBean {
            public int page;
            public int totalPage;
            public int pageSize;
            public String limit;
        }

        public static class ListBean {

            public String id;
            public String module;
            public String pid;
            public String uid;
            public String uname;
            public String content;
            public String time;
            public String second;
            public String contenttype;
        }
    }
}
