/*
 * Response wrapper with a status code, a message and data whose list holds discount entries. Those
 * entries repeat Discount's eight string fields as a separate nested ListBean type.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * 满减
 */

public class Discounts {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String money;
            public String minimum;
            public String time;
            public String start;
            public String end;
            public String type;
            public String status;
        }
    }
}
