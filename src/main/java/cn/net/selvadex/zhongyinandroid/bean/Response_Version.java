/*
 * Holds a version-check reply: status, message and one record whose name, time, type,
 * checkversion, dowurl, updatestatus, channelNum and content are all Strings, so any comparison
 * needs parsing first.
 */
package cn.net.selvadex.zhongyinandroid.bean;

public class Response_Version {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String name;
        public String time;
        public String type;
        public String checkversion;
        public String dowurl;
        public String updatestatus;
        public String channelNum;
        public String content;
    }
}
