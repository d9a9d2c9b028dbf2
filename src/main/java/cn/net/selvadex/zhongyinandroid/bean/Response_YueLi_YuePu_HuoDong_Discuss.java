/*
 * Holds a paged list reply whose entries carry text, media, counts and a uid, all as Strings in
 * public fields with no logic.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_YueLi_YuePu_HuoDong_Discuss {

    public int status;
    public String msg;
    public DataBean data;


    public static class DataBean {

        public PageBean page;

        public static class PageBean {
            public int page;
            public int pageSize;
            /**
             * limit is a String beside three int paging fields.
             */
            public String limit;
            public int totalPage;
        }

        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String title;
            public String subtitle;
            public String like;
            public String collect;
            public String img;
            public String intro;
            public String module;
            public String video;
            public String comments;

            public String time;
            public String praise;
            public String details;
            public String sort;
            public String status;
            public String readnum;
            public String cateid;
            public String type;
            public String uid;
            public String share;
            public String roar;


            /**
             * The only boolean in the entry. It starts false on every new instance and stays false
             * unless the reply carries an isSelected key or code sets it.
             */
            public boolean isSelected;

        }
    }
}
