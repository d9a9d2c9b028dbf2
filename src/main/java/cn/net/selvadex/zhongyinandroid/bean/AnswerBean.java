/*
 * Maps the answer search reply: a status code and a data object that holds the current page's
 * question list and the paging info. Values are private and are read only through getters; this
 * type has no setters.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the answer search: one page of questions with their answers.
 */
public class AnswerBean {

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
         * Questions on the current page, in reply order.
         */
        private List<ListBean> list;
        private PageBean page;

        public List<ListBean> getList() {
            return list;
        }

        public PageBean getPage() {
            return page;
        }

        /**
         * One question. Every field except collect is a String, so any numeric use of them needs
         * parsing by the caller.
         */
        public static class ListBean {

            private String id;
            private String title;
            private String type;
            private String answers;
            private String status;
            private String like;
            private String time;
            private String comments;
            /**
             * The only int field of a question.
             */
            private int collect;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getAnswers() {
                return answers;
            }

            public String getStatus() {
                return status;
            }

            public String getLike() {
                return like;
            }

            public String getTime() {
                return time;
            }

            public String getComments() {
                return comments;
            }

            public int getCollect() {
                return collect;
            }
        }

        public static class PageBean {

            /**
             * Total number of pages of the search, read as an int.
             */
            private int totalPage;

            public int getTotalPage() {
                return totalPage;
            }
        }
    }
}
