package cn.net.selvadex.zhongyinandroid.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can be stored or passed whole; the nested DataBean implements
 * Serializable as well.
 */
public class Response_Groups implements Serializable {

    public String action;
    public String application;
    public String uri;
    /**
     * timestamp and the DataBean times are longs, so large epoch values fit without overflowing an
     * int.
     */
    public long timestamp;
    public int duration;
    public String organization;
    public String applicationName;
    public int count;
    public List<DataBean> data;
    /**
     * Element type is unknown, so entries must be type-checked before use.
     */
    public List<?> entities;

    public static class DataBean implements Serializable {

        public String groupid;
        public String groupname;
        public String owner;
        public String type;
        public long created;
        public long lastModified;
        public int affiliations;
        public String img;
    }

}
