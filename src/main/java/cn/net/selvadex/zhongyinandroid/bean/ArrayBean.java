/*
 * Holds one reply under a comment: its id, its text, and two nested people, the writer and the
 * addressee.
 */
package cn.net.selvadex.zhongyinandroid.bean;

/**
 * One reply under a comment: its text, who wrote it and to whom.
 */
public class ArrayBean {

    private String id;
    private String text;
    private FromBeanX from;
    private ToBeanX to;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public FromBeanX getFrom() {
        return from;
    }

    public ToBeanX getTo() {
        return to;
    }

    public static class FromBeanX {

        /**
         * Only the writer carries a uid; the addressee has a nickname alone.
         */
        private String uid;
        private String nickname;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class ToBeanX {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
