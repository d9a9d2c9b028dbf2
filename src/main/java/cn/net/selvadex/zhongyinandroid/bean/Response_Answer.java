/*
 * Holds a list of answer records as public String fields inside data. Callers must null-check data
 * and list before iterating.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Answer {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String uid;
            public String name;
            public String answer;
            public String time;
            public String pid;
        }
    }
}
