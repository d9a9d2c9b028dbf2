/*
 * Holds the login reply: status and message, then the signed-in user's id, access token, expiry,
 * profile fields and account-type values, as public fields with no logic.
 */
package cn.net.selvadex.zhongyinandroid.bean;

public class Response_Login {

    public int status;
    public String msg;
    public DataBean data;


    public static class DataBean {
        public String uid;
        /**
         * expires and group are the only ints here, so absent keys leave them 0 rather than null.
         */
        public int expires;
        public String accesstoken;
        public String type;
        public String auth_type;
        public int group;
        public String nickname;
        public String intro;
        public String sex;
        public String username;
        public String telephone;
        public String user_sig;
        public String type_plus;
        public String oa_id;
        public String oa_plus;
    }
}
