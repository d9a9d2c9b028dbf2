/*
 * Serializable model of a group-list response. It carries request metadata (action, application,
 * timestamp, duration, organization, uri, count), an untyped entities list and a data list of
 * DataBean groups. DataBean also implements Serializable, so the groups serialize with their
 * parent as long as the list elements allow it.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 群
 */

public class ChatGroup implements Serializable {

    public String action;
    public String application;
    public long timestamp;
    public int duration;
    public String organization;
    public String applicationName;
    public String uri;
    public int count;
    public List<?> entities;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public long lastModified;
        public String groupid;
        public long created;
        public String owner;
        public String type;
        public String groupname;
        public String status;
        public int affiliations;
        public String img;
        public String img1;

    }
}
