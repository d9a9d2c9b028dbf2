/*
 * Maps the home page reply: a status, one live course object and a list of articles. The live
 * course carries id, attachment, intro, price, status and time. Each article carries id, uid,
 * title, subtitle, time, comments, readnum, share and a list of img Strings.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the home page: the next live course and the articles.
 */
public class HomeNewBean {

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
         * A single object, not a list, so one reply holds at most one live course.
         */
        private LiveCourseBean live_course;
        private List<ArticleBean> article;

        public LiveCourseBean getLive_course() {
            return live_course;
        }

        public List<ArticleBean> getArticle() {
            return article;
        }

        public static class LiveCourseBean {

            private String id;
            private String attachment;
            private String intro;
            private String price;
            private String status;
            /**
             * price, status and time are Strings as sent, so numeric or date use needs parsing.
             */
            private String time;

            public String getId() {
                return id;
            }

            public String getAttachment() {
                return attachment;
            }

            public String getIntro() {
                return intro;
            }

            public String getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }
        }

        public static class ArticleBean {

            private String id;
            private String uid;
            private String title;
            private String subtitle;
            private String time;
            /**
             * comments, readnum and share are Strings, so numeric use needs parsing.
             */
            private String comments;
            private String readnum;
            private String share;
            /**
             * The only list field of an article; its length comes from the reply.
             */
            private List<String> img;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTime() {
                return time;
            }

            public String getComments() {
                return comments;
            }

            public String getReadnum() {
                return readnum;
            }

            public String getShare() {
                return share;
            }

            public List<String> getImg() {
                return img;
            }
        }
    }
}
