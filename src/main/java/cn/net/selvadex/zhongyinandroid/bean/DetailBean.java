/*
 * Maps a school's detail reply: a status and a data block with one list of school entries and four
 * article lists. The four lists information, fraction, raiders and volunteer share the
 * InformationBean item type, so ZiXunAdapter can show any one of them.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of a school's details: banner, news and the three article lists.
 */
public class DetailBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Entries with an image, a title and a province.
         */
        private List<ListBean> list;
        private List<InformationBean> information;
        private List<InformationBean> fraction;
        private List<InformationBean> raiders;
        private List<InformationBean> volunteer;

        public List<ListBean> getList() {
            return list;
        }

        public List<InformationBean> getInformation() {
            return information;
        }

        public List<InformationBean> getFraction() {
            return fraction;
        }

        public List<InformationBean> getRaiders() {
            return raiders;
        }

        public List<InformationBean> getVolunteer() {
            return volunteer;
        }

        public static class ListBean {

            private String img1;
            private String title;
            private String province;

            public String getImg1() {
                return img1;
            }

            public String getTitle() {
                return title;
            }

            public String getProvince() {
                return province;
            }
        }

        /**
         * Also the row type of ZiXunAdapter, which reads only the title.
         */
        public static class InformationBean {

            private String id;
            private String title;
            /**
             * details, readnum and status are Strings as sent, so numeric use needs parsing.
             */
            private String details;
            private String readnum;
            private String status;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDetails() {
                return details;
            }

            public String getReadnum() {
                return readnum;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
