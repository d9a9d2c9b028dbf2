/*
 * Response shape with public fields: a status code, a message and a data object. Its list holds ad
 * entries with title, intro, image, shape, mp4, id and s_time strings.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Advertising {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String title;
            public String intro;
            public String img;
            public String shape;
            public String mp4;
            public String id;
            public String s_time;
        }
    }
}
