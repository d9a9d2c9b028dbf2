/*
 * Holds a live-class reply: status, DataBean, then a list of ListBean classes whose id, title,
 * explanation and start time are all text.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the live classes; start 1 means the class is on air.
 */
public class LiveKaiBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private String explain;
            private String start_time;
            /**
             * start is a primitive int, unlike the other fields, so an absent value reads as 0 and
             * cannot be told apart from an explicit 0.
             */
            private int start;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getExplain() {
                return explain;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getStart() {
                return start;
            }
        }
    }
}
