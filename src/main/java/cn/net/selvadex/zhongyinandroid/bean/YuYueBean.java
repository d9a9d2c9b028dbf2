/*
 * Lists the user's bookings. status is an int, and data wraps bespoke, a list whose entries give a
 * course name, t_time and t_type as strings. Getters return stored references, so a null or empty
 * list reaches callers as is.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of the user's bookings.
 */
public class YuYueBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BespokeBean> bespoke;

        public List<BespokeBean> getBespoke() {
            return bespoke;
        }

        public static class BespokeBean {

            private String cname;
            private String t_time;
            private String t_type;

            public String getCname() {
                return cname;
            }

            public String getT_time() {
                return t_time;
            }

            public String getT_type() {
                return t_type;
            }
        }
    }
}
