/*
 * Lists the classes a lesson can move to. data holds edit_class_info, and each entry gives a class
 * id and name, cla_time, end_time, a course id and an edit_status, all strings read through
 * getters.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply with the classes a lesson can be moved to.
 */
public class TiaoKeBean {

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
         * The getter returns this stored reference, so callers that iterate it must first check
         * for null.
         */
        private List<EditClassInfoBean> edit_class_info;

        public List<EditClassInfoBean> getEdit_class_info() {
            return edit_class_info;
        }

        public static class EditClassInfoBean {

            private String cla_id;
            private String cla_name;
            private String cla_time;
            private String course_id;
            /**
             * This is a string flag, so any check on it must compare text with equals, not ==.
             */
            private String edit_status;
            private String end_time;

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

            public String getEdit_status() {
                return edit_status;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
