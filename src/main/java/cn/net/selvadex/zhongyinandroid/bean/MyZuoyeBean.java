/*
 * Holds a lesson's homework as a status code and a data object that wraps a list of text entries.
 * Every class here exposes only getters, and MyTeacherZuoyeBean reuses this same shape by
 * extending it.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply with the homework of a lesson.
 */
public class MyZuoyeBean {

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

            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
