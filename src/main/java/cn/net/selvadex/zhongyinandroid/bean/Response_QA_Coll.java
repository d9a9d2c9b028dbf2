/*
 * Holds a paged list reply whose entries carry a title, intro, module, status, praise, markTime
 * and type, all as Strings in public fields with no logic.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_QA_Coll {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public PageBean page;
        public List<ListBean> list;

        public static class PageBean {
            public int page;
            public int pageSize;
            /**
             * limit is a String beside int paging fields, so it must be parsed before use.
             */
            public String limit;
            public int totalPage;
        }

        public static class ListBean {
            public String id;
            public String title;
            public String intro;
            public String module;
            public String time;
            public String status;
            public String praise;
            public String markTime;
            public String type;
        }
    }
}
