/*
 * Holds a user profile reply whose data is a list of records rather than one object, so reading
 * one user means indexing into it after checking it isn't empty. Day, month and year come as three
 * separate Strings.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_User_Info {

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String uid;
        public String nickname;
        public String sex;
        public String intro;
        public String username;
        public String day;
        public String month;
        public String year;
        public String telephone;
        public String cityid;
        public String type;
    }
}
