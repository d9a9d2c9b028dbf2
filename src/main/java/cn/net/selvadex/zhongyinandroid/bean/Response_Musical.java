/*
 * Holds a reply whose data is a list itself, not a wrapper object; each entry has an id, a pid, a
 * name and an attachment.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Musical {

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String pid;
        public String name;
        public String attachment;
    }

}
