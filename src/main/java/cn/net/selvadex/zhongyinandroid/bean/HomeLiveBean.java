/*
 * Maps the home live class reply: a status and one live class with id, pid, uid, title, intro and
 * explain, all Strings.
 */
package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply with the live class to join from the home page.
 */
public class HomeLiveBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single object under the name list, not a List.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            /**
             * id, pid and uid are three separate values; this type does not relate them.
             */
            private String id;
            private String pid;
            private String uid;
            private String title;
            private String intro;
            private String explain;

            public String getId() {
                return id;
            }

            public String getPid() {
                return pid;
            }

            public String getUid() {
                return uid;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getExplain() {
                return explain;
            }
        }
    }
}
