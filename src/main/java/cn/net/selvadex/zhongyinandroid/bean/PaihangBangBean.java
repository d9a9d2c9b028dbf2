/*
 * Models the practice ranking. data carries one RowBean for the user's own entry and a list of
 * ListBean rows, where ListBean extends RowBean with an isPrice flag. Every field is a string.
 * price and isPrice are the only fields with setters, so a screen can change a row's count and
 * flag in place without rebuilding the list.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the practice ranking: the user's own row and the list; price is the like count.
 */
public class PaihangBangBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private RowBean row;
        private List<ListBean> list;

        public RowBean getRow() {
            return row;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class RowBean {

            private String id;
            private String app_id;
            private String name;
            private String duration;
            private String price;
            private String ranking;

            public String getId() {
                return id;
            }

            public String getApp_id() {
                return app_id;
            }

            public String getName() {
                return name;
            }

            public String getDuration() {
                return duration;
            }

            public String getPrice() {
                return price;
            }

            /**
             * This is the only setter on RowBean, so price is the one shared field that can change
             * after the object is built. It is stored as a string, so any arithmetic on it needs
             * parsing first and a string written back.
             */
            public void setPrice(String price) {
                this.price = price;
            }

            public String getRanking() {
                return ranking;
            }
        }

        public static class ListBean extends RowBean {

            /**
             * This flag is carried only by list rows, not by the user's own row. It is a string
             * like every other field here, so checks on it must compare text with equals.
             */
            private String isPrice;

            public String getIsPrice() {
                return isPrice;
            }

            public void setIsPrice(String isPrice) {
                this.isPrice = isPrice;
            }
        }
    }
}
