/*
 * Holds a paged video list reply: page info and an ArrayList of entries with media, price, sales
 * and reaction fields, all public with no logic.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.ArrayList;

public class Response_Video_List {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public PageBean page;


        public ArrayList<ListBean> list;

        public static class PageBean {
            public int page;
            public int pageSize;
            /**
             * limit is a String while page, pageSize and totalPage are ints.
             */
            public String limit;
            public int totalPage;
        }

        public static class ListBean {
            public String id;

            public String subtitle;
            public String like;
            public String collect;
            public String img;
            public String intro;

            public String comments;
            public String time;
            public String praise;
            public String type;
            public String count_num;
            public String status;
            public String readnum;
            public String order_confirm;
            /**
             * ori_price and price are both Strings, so a difference between them needs both
             * parsed, and a missing key leaves null.
             */
            public String ori_price;
            public String roar;
            public String attachment;

            public String price;
            public String buynum;
            public String title;
            public String video;
        }
    }
}
