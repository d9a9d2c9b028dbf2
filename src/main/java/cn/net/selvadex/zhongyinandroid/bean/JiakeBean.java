/*
 * Holds the reply that lists classes for an extra lesson: status, then DataBean, then a list of
 * InsertClassInfoBean rows of six text fields. Every value, times and ids included, is a String,
 * so comparing and parsing are left to the caller.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply with the classes an extra lesson can be added to.
 */
public class JiakeBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<InsertClassInfoBean> insert_class_info;

        /**
         * Returns the stored list itself, not a copy; it is null when the field was never filled,
         * so callers should check it before looping.
         */
        public List<InsertClassInfoBean> getInsert_class_info() {
            return insert_class_info;
        }

        public static class InsertClassInfoBean {

            private String cla_id;
            private String cla_name;
            private String cla_time;
            private String course_id;
            private String end_time;
            private String insert_status;

            public String getCla_id() {
                return cla_id;
            }

            public String getCla_name() {
                return cla_name;
            }

            public String getCla_time() {
                return cla_time;
            }

            public String getCourse_id() {
                return course_id;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getInsert_status() {
                return insert_status;
            }
        }
    }
}
