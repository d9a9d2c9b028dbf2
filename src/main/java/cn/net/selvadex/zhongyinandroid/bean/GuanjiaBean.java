/*
 * Maps the evaluation package reply: a status and one package offer with id, price, subtitle and
 * order flag.
 */
package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply of the evaluation package offer; order "1" means it is already bought.
 */
public class GuanjiaBean {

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
         * Despite its name, list holds a single object, not a List.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String price;
            private String subtitle;
            /**
             * order is a String, so it is compared with "1" by equals.
             */
            private String order;

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getOrder() {
                return order;
            }
        }
    }
}
