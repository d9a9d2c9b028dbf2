/*
 * Holds practice videos grouped by lesson time: status, DataBean, then a list of groups, each
 * pairing a cla_time string with an arr list of LianQinBean.DataBean.ListBean videos, so every
 * group's videos have that type's fields and its state setter.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of a student's practice videos grouped by lesson time.
 */
public class LianQinBean2 {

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

            private String cla_time;
            private List<LianQinBean.DataBean.ListBean> arr;

            public String getCla_time() {
                return cla_time;
            }

            public List<LianQinBean.DataBean.ListBean> getArr() {
                return arr;
            }
        }
    }
}
