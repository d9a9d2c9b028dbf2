/*
 * Holds a list of article records as public fields. Each record carries scalar Strings plus its
 * own details list, whose entries pair content text with an int type.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Art {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;


        public static class ListBean {

            public String id;
            public String module;
            public String cateid;
            public String title;
            public String subtitle;
            public String intro;
            public String video;
            public String img;
            public List<DetailsBean> details;
            public String readnum;
            public String comments;
            public String praise;
            public String like;
            public String sort;
            public String status;
            public String time;

            /**
             * type is an int, so an entry whose type was never set reads 0. content may be null.
             */
            public static class DetailsBean {

               public String content;
               public int type;
            }
        }
    }
}
