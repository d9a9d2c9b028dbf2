/*
 * Holds a page of the user's comments: status, then DataBean with a list of ListBean comments and
 * a PageBean with the total page count. Each comment carries an id, text, a time, its author as a
 * ThemeBean.FromBean and a course list of CourseBean entries, each with title, subtitle and
 * attachment.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the user's own comments with the course each belongs to.
 */
public class MyPinglunBean {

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
        private PageBean page;

        public List<ListBean> getList() {
            return list;
        }

        public PageBean getPage() {
            return page;
        }

        public static class ListBean {

            private String id;
            private String text;
            private String time;
            private ThemeBean.FromBean from;
            /**
             * course is a list, so reading one course means taking an element after guarding
             * against a null or empty list.
             */
            private List<CourseBean> course;

            public String getId() {
                return id;
            }

            public String getText() {
                return text;
            }

            public String getTime() {
                return time;
            }

            public ThemeBean.FromBean getFrom() {
                return from;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            public static class CourseBean {

                private String title;
                private String subtitle;
                private String attachment;

                public String getTitle() {
                    return title;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public String getAttachment() {
                    return attachment;
                }
            }
        }

        public static class PageBean {

            /**
             * A primitive int, so a missing count reads as 0.
             */
            private int totalPage;

            public int getTotalPage() {
                return totalPage;
            }
        }
    }
}
