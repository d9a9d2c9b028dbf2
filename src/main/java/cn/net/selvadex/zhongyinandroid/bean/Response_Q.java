/*
 * Holds a question list reply with status, message and entries whose title, intro, image, time,
 * answer count and reaction counts are all Strings. Unlike most list replies here, it has no page
 * block.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Q {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String title;
            public String intro;
            public String img;
            public String time;
            public String status;
            public String answers;
            public String like;
            public String collect;
            public String comments;
            public String praise;
        }
    }
}
