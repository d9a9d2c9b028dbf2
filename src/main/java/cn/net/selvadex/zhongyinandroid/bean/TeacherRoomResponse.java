/*
 * Holds a reply with status, message and room details: an int room, a nickname, an account and a
 * password.
 */
package cn.net.selvadex.zhongyinandroid.bean;

public class TeacherRoomResponse {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int room;
        public String nickname;
        public String account;
        public String password;
    }
}
