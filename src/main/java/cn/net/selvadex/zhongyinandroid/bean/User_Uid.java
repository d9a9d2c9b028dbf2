/*
 * Holds a reply listing groups, each with one owner and all members packed into a single String
 * that callers must split.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class User_Uid {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<GroupBean> group;

        public static class GroupBean {
            public String owner;//群主
            public String member;// 群员用逗号分隔
        }
    }
}
