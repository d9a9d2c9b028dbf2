/*
 * Holds a list of records with id, title, intro, attachment and like Strings. data and list stay
 * null if unset, so check both before iterating.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Collection {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String title;
            public String intro;
            public String attachment;
            public String like;
        }
    }
}
