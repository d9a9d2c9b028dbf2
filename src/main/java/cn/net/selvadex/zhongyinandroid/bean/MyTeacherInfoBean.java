/*
 * Holds a teacher's home reply: status, then DataBean with a teacher profile, a calendar of three
 * string lists and two lists of ClassInfoBean. class_info and one_info share the ClassInfoBean
 * type, so code that handles one entry can take it from either list.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply of a teacher's home: profile, lesson days and classes.
 */
public class MyTeacherInfoBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TeacherInfoBean teacher_info;
        private CalendarArrBean calendar_arr;
        private List<ClassInfoBean> class_info;
        private List<ClassInfoBean> one_info;

        public TeacherInfoBean getTeacher_info() {
            return teacher_info;
        }

        public CalendarArrBean getCalendar_arr() {
            return calendar_arr;
        }

        public List<ClassInfoBean> getClass_info() {
            return class_info;
        }

        public List<ClassInfoBean> getOne_info() {
            return one_info;
        }

        public static class TeacherInfoBean {

            private String teacher_name;
            private String teacher_photo;
            private String teacher_tel;
            private String charge_stand;

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getTeacher_photo() {
                return teacher_photo;
            }

            public String getTeacher_tel() {
                return teacher_tel;
            }

            public String getCharge_stand() {
                return charge_stand;
            }
        }

        public static class CalendarArrBean {

            /**
             * arr1, arr2 and arr3 are three separate String lists with no shared index; nothing
             * here says a position in one matches the same position in another, so each should be
             * read as its own set.
             */
            private List<String> arr1;
            private List<String> arr2;
            private List<String> arr3;

            public List<String> getArr1() {
                return arr1;
            }

            public List<String> getArr2() {
                return arr2;
            }

            public List<String> getArr3() {
                return arr3;
            }
        }

        public static class ClassInfoBean {

            private String cla_id;
            private String stu_id;
            /**
             * is_leave is the entry's only int field, so an absent value reads as 0 while the two
             * ids read as null.
             */
            private int is_leave;

            public String getCla_id() {
                return cla_id;
            }

            public String getStu_id() {
                return stu_id;
            }

            public int getIs_leave() {
                return is_leave;
            }
        }
    }
}
