/*
 * Lists majors grouped by field in two levels. Each ListBean has a group title and array, and each
 * ArrayBean in that array holds one major's id and title. Both levels expose lists by reference,
 * so null checks fall to callers.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply with the majors to evaluate, grouped by field.
 */
public class ZhuanyeCepingBean {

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
            private List<ArrayBean> array;

            public String getTitle() {
                return title;
            }

            public List<ArrayBean> getArray() {
                return array;
            }

            /**
             * The innermost level, holding an id and a title, both strings.
             */
            public static class ArrayBean {

                private String id;
                private String title;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
