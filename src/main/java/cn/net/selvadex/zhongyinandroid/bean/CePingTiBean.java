/*
 * Maps the evaluation question reply: a status, a message and three separate question lists. The
 * three item types grow field by field. The yue questions have title, answer and details; the ting
 * questions add an mp3; the chang questions add both an mp3 and lei.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply with the questions of an evaluation; a msg containing "暂无" means there are none.
 */
public class CePingTiBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The three lists are independent, so each list's size has to be read on its own; nothing
         * here ties their lengths together.
         */
        private List<QuestionYueBean> question_yue;
        private List<QuestionTingBean> question_ting;
        private List<QuestionChangBean> question_chang;

        public List<QuestionYueBean> getQuestion_yue() {
            return question_yue;
        }

        public List<QuestionTingBean> getQuestion_ting() {
            return question_ting;
        }

        public List<QuestionChangBean> getQuestion_chang() {
            return question_chang;
        }

        public static class QuestionYueBean {

            /**
             * title, answer and details are all kept as the Strings sent.
             */
            private String title;
            private String answer;
            private String details;

            public String getTitle() {
                return title;
            }

            public String getAnswer() {
                return answer;
            }

            public String getDetails() {
                return details;
            }
        }

        public static class QuestionTingBean {

            private String title;
            private String answer;
            private String details;
            /**
             * mp3 is a String; this type neither checks nor resolves it.
             */
            private String mp3;

            public String getTitle() {
                return title;
            }

            public String getAnswer() {
                return answer;
            }

            public String getDetails() {
                return details;
            }

            public String getMp3() {
                return mp3;
            }
        }

        public static class QuestionChangBean {

            private String title;
            private String answer;
            private String details;
            private String mp3;
            /**
             * lei is the one field that only the chang questions carry.
             */
            private String lei;

            public String getTitle() {
                return title;
            }

            public String getAnswer() {
                return answer;
            }

            public String getDetails() {
                return details;
            }

            public String getMp3() {
                return mp3;
            }

            public String getLei() {
                return lei;
            }
        }
    }
}
