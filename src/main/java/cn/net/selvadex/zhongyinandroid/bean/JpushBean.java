/*
 * Holds a push-notification reply: status plus DataBean, whose list field holds a single ListBean
 * object rather than a collection, carrying the lesson time and the single_curriculum value as
 * text.
 */
package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply with the lesson a push notification is about.
 */
public class JpushBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            private String cla_time;
            private String single_curriculum;

            public String getCla_time() {
                return cla_time;
            }

            public String getSingle_curriculum() {
                return single_curriculum;
            }
        }
    }
}
