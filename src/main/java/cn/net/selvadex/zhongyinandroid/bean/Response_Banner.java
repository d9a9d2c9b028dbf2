/*
 * Holds one page of banner records: page holds the paging numbers and list holds the records, all
 * as public fields with no accessors.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Banner {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public PageBean page;
        public List<ListBean> list;

        /**
         * page, totalPage and pageSize are ints that default to 0. limit is a String, so it needs
         * parsing before use as a number.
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
            public String title;
            public String attachment;
            public String order_confirm;
            public String price;
            public String deadline;
            public String status;
            public String link;
        }
    }
}
