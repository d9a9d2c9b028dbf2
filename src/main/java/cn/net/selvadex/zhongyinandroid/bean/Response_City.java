/*
 * data lists entries, each with a son list of id and name pairs, so reading the whole tree takes
 * two nested loops.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_City {

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String name;
        public List<SonBean> son;

        public static class SonBean {

            public String id;
            public String name;
        }
    }
}
