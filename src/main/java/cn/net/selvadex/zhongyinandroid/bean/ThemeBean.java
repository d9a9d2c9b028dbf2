/*
 * Holds one comment. Its id, author id, text, time and praise count are strings, a FromBean gives
 * the author's uid and nickname, and array holds the replies. Only array has a setter, so the
 * reply list is the one part that can be replaced after the object is built.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * One course comment with its author, like count and the replies under it.
 */
public class ThemeBean {

    private String id;
    private String from_id;
    private String text;
    private String time;
    private String praise;
    private FromBean from;
    private List<ArrayBean> array;

    public String getId() {
        return id;
    }

    public String getFrom_id() {
        return from_id;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getPraise() {
        return praise;
    }

    public FromBean getFrom() {
        return from;
    }

    public List<ArrayBean> getArray() {
        return array;
    }

    /**
     * Stores the given list by reference without copying it, so later changes to that list show up
     * here.
     */
    public void setArray(List<ArrayBean> array) {
        this.array = array;
    }

    public static class FromBean {

        private String uid;
        private String nickname;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
