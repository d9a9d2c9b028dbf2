/*
 * Holds the class-video reply: status, DataBean, then a list of ListBean videos, each with id,
 * image, video file and name as Strings. It has the first four fields of LianQinBean's entry but
 * no price, time, state or setter, so the two types cannot stand in for each other.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the class videos of a lesson.
 */
public class MyShipinBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String img;
            private String mp4;
            private String name;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getMp4() {
                return mp4;
            }

            public String getName() {
                return name;
            }
        }
    }
}
