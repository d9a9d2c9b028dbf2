/*
 * Holds a list of course records as public fields. Every record value, including price and counts,
 * is a String, so callers parse before doing arithmetic and must null-check data and list first.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Paid_Course {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String title;
            public String subtitle;
            public String intro;
            public String price;
            public String attachment;
            public String time;
            public String buynum;
            public String readnum;
            public String comments;
            public String praise;
            public String like;
            /**
             * This status is a per-record String, separate from the int status on the outer
             * object.
             */
            public String status;
            public String video;
            public String end;
            public String order_number;
        }
    }
}
