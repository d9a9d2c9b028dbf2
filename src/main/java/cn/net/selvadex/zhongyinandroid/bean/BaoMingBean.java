/*
 * Maps a trial lesson reply: a status, the booking flag and a list of lessons, each with id,
 * title, intro, shape, start time and image.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of a trial lesson's details; bespoke_type "1" means it is already booked.
 */
public class BaoMingBean {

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
         * Kept as a String, so it is compared with "1" by equals, not by ==.
         */
        private String bespoke_type;
        private List<ListBean> list;

        public String getBespoke_type() {
            return bespoke_type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private String intro;
            private String shape;
            /**
             * Kept as the String sent; this type does no date parsing.
             */
            private String s_time;
            private String img;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getShape() {
                return shape;
            }

            public String getS_time() {
                return s_time;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
