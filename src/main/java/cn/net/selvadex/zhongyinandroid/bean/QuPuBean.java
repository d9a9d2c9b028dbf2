/*
 * Describes one page of sheet music. data holds the page's items, each with an id, image, title,
 * subtitle and video address as strings, plus a PageBean that gives the total number of pages so a
 * list can page through them.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the sheet music list; status is compared as a string.
 */
public class QuPuBean {

    private String status;
    private DataBean data;

    public String getStatus() {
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
            private String img;
            private String title;
            private String subtitle;
            private String video;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getVideo() {
                return video;
            }
        }

        public static class PageBean {

            /**
             * This is an int, so it reads as 0 when it was never set rather than null.
             */
            private int totalPage;

            public int getTotalPage() {
                return totalPage;
            }
        }
    }
}
