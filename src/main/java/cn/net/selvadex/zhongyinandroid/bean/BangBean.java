/*
 * Maps the points ranking reply: a status code and data.res, the list of ranked entries.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the points ranking.
 */
public class BangBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResBean> res;

        public List<ResBean> getRes() {
            return res;
        }

        public static class ResBean {

            private String app_id;
            private String name;
            /**
             * score and ranking are Strings, so sorting or arithmetic needs parsing first. The
             * list keeps the order given in the reply.
             */
            private String score;
            private String ranking;

            public String getApp_id() {
                return app_id;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public String getRanking() {
                return ranking;
            }
        }
    }
}
