/*
 * Response with a status, a message and data holding paging info plus a list of items. PageBean
 * mixes a string limit with int totalPage, page and pageSize. Each ListBean carries id, title,
 * attachment and playback strings.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * 作业答疑
 */

public class HomeWork {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public PageBean page;
        public List<ListBean> list;

        public static class PageBean {

            public String limit;
            public int totalPage;
            public int page;
            public int pageSize;
        }

        public static class ListBean {

            public String id;
            public String title;
            public String attachment;
            public String playback;
        }
    }
}
