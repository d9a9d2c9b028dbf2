/*
 * Plain data holder for a reply: a status code and a data object wrapping a list of entries. Each
 * entry has title, price, state and time, all kept as strings exactly as received, and exposes
 * getters only.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import java.util.List;

/**
 * Reply of the bonus history; state "1" is income, otherwise a withdrawal.
 */
public class JiangjinMingxiBean {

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
            private String price;
            /**
             * Held as a string, so test it against "1" rather than as a number.
             */
            private String state;
            private String time;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getState() {
                return state;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
