/*
 * Holds one order of the order list. DataBean stores the product id, name and price, a status code
 * with its readable description, and the creation time, all as strings read through getters only.
 * The outer class has no fields of its own.
 */
package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Order list reply; DataBean is one order.
 */
public class Response_OrdersList {

    public static class DataBean {

        private String product_id;
        private String product_name;
        private String product_price;
        private String status;
        private String status_desc;
        private String create_at;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
