/*
 * Holds one lesson of a course: status, DataBean, then a single ListBean object, not a list, with
 * ids, names, start and end times and several status flags. All thirteen fields are Strings, so
 * each flag is compared as text and each time must be parsed by the caller. The leave, examine,
 * edit and insert flags are separate fields, so code deciding which action to offer must read each
 * one on its own.
 */
package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply with one lesson of a course and its leave, reschedule and extra-lesson states.
 */
public class MyCourseInfoBean {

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

            private String course_id;
            private String course_cla_id;
            private String cla_name;
            /**
             * cla_time and end_time are two separate strings; nothing here checks that the end
             * comes after the start.
             */
            private String cla_time;
            private String end_time;
            private String stu_id;
            private String stu_name;
            private String single_curriculum;
            private String is_class;
            private String student_examine;
            private String student_leave;
            private String edit_status;
            private String insert_status;

            public String getCourse_id() {
                return course_id;
            }

            public String getCourse_cla_id() {
                return course_cla_id;
            }

            public String getCla_name() {
                return cla_name;
            }

            public String getCla_time() {
                return cla_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getStu_id() {
                return stu_id;
            }

            public String getStu_name() {
                return stu_name;
            }

            public String getSingle_curriculum() {
                return single_curriculum;
            }

            public String getIs_class() {
                return is_class;
            }

            public String getStudent_examine() {
                return student_examine;
            }

            public String getStudent_leave() {
                return student_leave;
            }

            public String getEdit_status() {
                return edit_status;
            }

            public String getInsert_status() {
                return insert_status;
            }
        }
    }
}
