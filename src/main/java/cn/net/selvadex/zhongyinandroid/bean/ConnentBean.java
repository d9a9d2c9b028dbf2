/*
 * Maps the course comment reply: a status, the paging info and data.theme, the comments on the
 * current page.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the course comment list.
 */
public class ConnentBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PageBean page;
        private List<ThemeBean> theme;

        public PageBean getPage() {
            return page;
        }

        public List<ThemeBean> getTheme() {
            return theme;
        }

        public static class PageBean {

            /**
             * Total page count as an int.
             */
            private int totalPage;

            public int getTotalPage() {
                return totalPage;
            }
        }
    }
}
