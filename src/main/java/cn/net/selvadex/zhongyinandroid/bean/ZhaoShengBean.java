/*
 * Models one page of the admissions list. status is followed by data, which holds advertise
 * banners (attachment, title, link, pid), hot as a flat list of KeyValueBean options, type as
 * filter groups each with an id, title and KeyValueBean array, the listed entries, and a PageBean
 * with the total page count. KeyValueBean comes from com.warmtel.expandtab, so hot and each
 * group's options already have that package's type and need no conversion between them.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import com.warmtel.expandtab.KeyValueBean;

import java.util.List;

/**
 * Reply of the admissions list with its banners and filter options.
 */
public class ZhaoShengBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AdvertiseBean> advertise;
        /**
         * Uses KeyValueBean directly instead of a local bean, so the fields of these items follow
         * that class.
         */
        private List<KeyValueBean> hot;
        private List<TypeBean> type;
        private List<ListBean> list;
        private PageBean page;

        public List<AdvertiseBean> getAdvertise() {
            return advertise;
        }

        public List<KeyValueBean> getHot() {
            return hot;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public PageBean getPage() {
            return page;
        }

        public static class AdvertiseBean {

            private String attachment;
            private String title;
            private String link;
            private String pid;

            public String getAttachment() {
                return attachment;
            }

            public String getTitle() {
                return title;
            }

            public String getLink() {
                return link;
            }

            public String getPid() {
                return pid;
            }
        }

        public static class TypeBean {

            private String id;
            private String title;
            /**
             * Options of one filter group as KeyValueBean items; the group's id and title sit
             * beside them.
             */
            private List<KeyValueBean> array;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<KeyValueBean> getArray() {
                return array;
            }
        }

        /**
         * One admissions entry. Every field is a string, including fraction and the two status
         * values, so numeric use needs parsing and comparisons need equals.
         */
        public static class ListBean {

            private String id;
            private String title;
            private String img;
            private String province;
            private String fraction;
            private String status1;
            private String status2;
            private String test_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getProvince() {
                return province;
            }

            public String getFraction() {
                return fraction;
            }

            public String getStatus1() {
                return status1;
            }

            public String getStatus2() {
                return status2;
            }

            public String getTest_time() {
                return test_time;
            }
        }

        public static class PageBean {

            /**
             * This is an int, so it reads as 0 when it was never set.
             */
            private int totalPage;

            public int getTotalPage() {
                return totalPage;
            }
        }
    }
}
