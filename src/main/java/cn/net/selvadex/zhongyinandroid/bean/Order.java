/*
 * Holds a reply to an order request. Status and message wrap an order number and a nested message
 * of signing values, all as public fields with no accessors. Callers walk data.wxpay.message and
 * null-check each level.
 */
package cn.net.selvadex.zhongyinandroid.bean;

public class Order {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String order_number;
        public WxpayBean wxpay;

        public static class WxpayBean {

            public MessageBean message;

            public static class MessageBean {
                public String appid;
                public String partnerid;
                public String prepayid;
                public String noncestr;
                public int order_attr;
                public String timestamp;
                public String sign;
            }
        }
    }
}
