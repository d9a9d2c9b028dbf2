/*
 * Holds one comment thread: status, DataBean, then a single ListBean with the author as a
 * ThemeBean.FromBean, the text, the time and an array of replies. Each ArrayBean reply names its
 * sender and its addressee through two small types that hold only a nickname, so a reply can be
 * shown as sender, addressee and text.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply with one of the user's comments and the replies under it.
 */
public class MyPingLunDetailBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            /**
             * from borrows ThemeBean.FromBean, so the top comment's author has whatever fields
             * that type declares, while the replies use the nickname-only FromBeanX and ToBean
             * declared below.
             */
            private ThemeBean.FromBean from;
            private String text;
            private String time;
            private List<ArrayBean> array;

            public ThemeBean.FromBean getFrom() {
                return from;
            }

            public String getText() {
                return text;
            }

            public String getTime() {
                return time;
            }

            public List<ArrayBean> getArray() {
                return array;
            }

            public static class ArrayBean {

                private FromBeanX from;
                private ToBean to;
                private String text;

                public FromBeanX getFrom() {
                    return from;
                }

                public ToBean getTo() {
                    return to;
                }

                public String getText() {
                    return text;
                }

                public static class FromBeanX {

                    private String nickname;

                    public String getNickname() {
                        return nickname;
                    }
                }

                public static class ToBean {

                    private String nickname;

                    public String getNickname() {
                        return nickname;
                    }
                }
            }
        }
    }
}
