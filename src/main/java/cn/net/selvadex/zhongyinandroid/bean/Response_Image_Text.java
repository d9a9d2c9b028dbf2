/*
 * Holds a reply with an integer status, a message and a data block that carries two lists:
 * articles, each with an ordered list of typed content pieces, and live-video entries. Every type
 * here is a public-field holder with no logic, so nothing validates or defaults the values. Keys
 * absent from the source leave their fields null.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Image_Text {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;
        public List<LiveVideoBean> liveVideo;


        public static class ListBean {
           /**
            * Each piece pairs a type with its content, so an article body is rebuilt by walking
            * this list in order. LiveVideoBean below keeps its details as a single String instead.
            */
           public List<DetailsBean> details;

            public static class DetailsBean {

             public String type;
             public String content;
            }

            public String id;
            public String cateid;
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

            public String sort;
            public String status;
            public String readnum;
            public String roar;
            public String type;



        }

        public static class LiveVideoBean {
            public String id;
            public String title;
            public String subtitle;
            public String like;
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

        }
    }
}
