/*
 * Holds a points-history reply: status, DataBean, then a list of ListBean entries with a title, a
 * score, a state and two time strings. score and state are both Strings, so a check on state
 * compares text, for example with equals("1"), rather than a number, and score must be parsed
 * before it can be added up.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the points history; state "1" is a gain, otherwise a spend.
 */
public class MingxiBean {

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

            private String title;
            private String score;
            private String state;
            private String time;
            private String v_time;

            public String getTitle() {
                return title;
            }

            public String getScore() {
                return score;
            }

            public String getState() {
                return state;
            }

            public String getTime() {
                return time;
            }

            public String getV_time() {
                return v_time;
            }
        }
    }
}
