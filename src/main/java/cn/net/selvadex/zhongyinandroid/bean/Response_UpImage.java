/*
 * Holds an upload reply: status, message and a data block with url and back Strings.
 */
package cn.net.selvadex.zhongyinandroid.bean;

public class Response_UpImage {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String url;
        public String back;
    }
}
