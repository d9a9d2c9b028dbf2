/*
 * Holds a list of person records with contact and class fields, all public Strings. age needs
 * parsing before numeric use, and data and list stay null when unset.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Appoinment {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String uid;
            public String username;
            public String type;
            public String classname;
            public String phone;
            public String time;
            public String img;
            public String remark;
            public String age;
            public String sex;
            public String address;
        }
    }
}
