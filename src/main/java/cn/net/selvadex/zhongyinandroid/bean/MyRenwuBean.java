/*
 * Holds the points-task reply: status, DataBean, then a list of ListBean tasks with title, score,
 * state, states and live_id. All five are Strings, so every flag check compares text.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the points tasks; state tells what a tap opens, states "1" marks a done task.
 */
public class MyRenwuBean {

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
            /**
             * state and states are separate fields that differ by one letter; reading the wrong
             * one still compiles but checks the other flag.
             */
            private String states;
            private String live_id;

            public String getTitle() {
                return title;
            }

            public String getScore() {
                return score;
            }

            public String getState() {
                return state;
            }

            public String getStates() {
                return states;
            }

            public String getLive_id() {
                return live_id;
            }
        }
    }
}
