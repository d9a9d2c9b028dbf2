/*
 * Maps the package purchase reply. The payment fields sit three levels down, at
 * data.wxpay.message, and each one is a String. A caller reads partnerid, prepayid, noncestr,
 * timestamp and sign from there.
 */
package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply to buying the evaluation package: the fields of the payment request.
 */
public class GuanjiaPayBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private WxpayBean wxpay;

        public WxpayBean getWxpay() {
            return wxpay;
        }

        public static class WxpayBean {

            private MessageBean message;

            public MessageBean getMessage() {
                return message;
            }

            public static class MessageBean {

                private String partnerid;
                private String prepayid;
                private String noncestr;
                /**
                 * timestamp is kept as a String, not a number.
                 */
                private String timestamp;
                private String sign;

                public String getPartnerid() {
                    return partnerid;
                }

                public String getPrepayid() {
                    return prepayid;
                }

                public String getNoncestr() {
                    return noncestr;
                }

                public String getTimestamp() {
                    return timestamp;
                }

                public String getSign() {
                    return sign;
                }
            }
        }
    }
}
