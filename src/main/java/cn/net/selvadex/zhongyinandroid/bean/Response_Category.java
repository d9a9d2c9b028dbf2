/*
 * Here data is itself the list. Each entry holds id, name and pid as Strings.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Category {

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String name;
        public String pid;
    }
}
