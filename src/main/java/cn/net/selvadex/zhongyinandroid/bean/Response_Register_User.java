/*
 * Holds the registration reply: status, message, and the new user's uid, access token and int
 * expires.
 */
package cn.net.selvadex.zhongyinandroid.bean;

public class Response_Register_User {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String uid;
        public int expires;
        public String accesstoken;
    }
}
