/*
 * Holds one page of article-search results: status, then DataBean with a list of ListBean articles
 * and a PageBean with the total page count. getTotalPage gives the bound that a requested page
 * number can be compared against. Counts such as comments, praise, likes and shares arrive as
 * Strings, so they must be parsed before any arithmetic.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the article search, one page at a time.
 */
public class KnowSearchBean {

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
            private String title;
            private String subtitle;
            private String module;
            private String uid;
            private String time;
            private String comments;
            private String praise;
            private String like;
            private String share;
            /**
             * img is a list, so an article may carry zero, one or several image strings; it is
             * null, not empty, when the field was never filled.
             */
            private List<String> img;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getModule() {
                return module;
            }

            public String getUid() {
                return uid;
            }

            public String getTime() {
                return time;
            }

            public String getComments() {
                return comments;
            }

            public String getPraise() {
                return praise;
            }

            public String getLike() {
                return like;
            }

            public String getShare() {
                return share;
            }

            public List<String> getImg() {
                return img;
            }
        }

        public static class PageBean {

            /**
             * totalPage is a primitive int, so when the reply omits it the getter returns 0 rather
             * than null, and a missing count looks the same as an empty result.
             */
            private int totalPage;

            public int getTotalPage() {
                return totalPage;
            }
        }
    }
}
