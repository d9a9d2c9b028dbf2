/*
 * Holds a page of the user's homework posts: status, DataBean, a list of ListBean posts that each
 * carry only an id and one attachment string, and a PageBean with the total page count.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the user's own homework posts.
 */
public class MyHomeWorkBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private PageBean page;

        public List<ListBean> getList() {
            return list;
        }

        public PageBean getPage() {
            return page;
        }

        public static class ListBean {

            private String id;
            private String attachment;

            public String getId() {
                return id;
            }

            public String getAttachment() {
                return attachment;
            }
        }

        public static class PageBean {

            /**
             * A primitive int, so an absent count reads as 0, not null.
             */
            private int totalPage;

            public int getTotalPage() {
                return totalPage;
            }
        }
    }
}
