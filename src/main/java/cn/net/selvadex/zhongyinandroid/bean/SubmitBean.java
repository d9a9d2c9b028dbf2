/*
 * Lists mock exam results. data wraps a list in which each entry holds two scores and a time, all
 * strings, so numeric use or sorting needs parsing first. Unlike most replies here, no status is
 * kept.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply with the results of the mock exams.
 */
public class SubmitBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String score1;
            private String score2;
            private String time;

            public String getScore1() {
                return score1;
            }

            public String getScore2() {
                return score2;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
