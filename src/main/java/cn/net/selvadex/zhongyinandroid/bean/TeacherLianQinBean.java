/*
 * Groups practice videos by student. Each list entry pairs a user_name with arr, a list of
 * LianQinBean.DataBean.ListBean items, so every group's entries share that item shape.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the practice videos of a teacher's students, grouped by student.
 */
public class TeacherLianQinBean {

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

            private String user_name;
            /**
             * The getter returns this stored reference as is, so a null arr reaches callers
             * unchanged.
             */
            private List<LianQinBean.DataBean.ListBean> arr;

            public String getUser_name() {
                return user_name;
            }

            public List<LianQinBean.DataBean.ListBean> getArr() {
                return arr;
            }
        }
    }
}
