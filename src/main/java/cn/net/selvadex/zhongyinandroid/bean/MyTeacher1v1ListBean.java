/*
 * Holds a class's lessons in groups: status, DataBean, then a list of ShowOneStudentBean groups,
 * each with a name, an int class_type and an arr of lessons typed as
 * MyTeacherBankeListNewBean.DataBean.ShowOneStudentBean.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply with a class's lessons grouped by class_type; each entry is a lesson as in
 * MyTeacherBankeListNewBean.
 */
public class MyTeacher1v1ListBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShowOneStudentBean> show_one_student;

        public List<ShowOneStudentBean> getShow_one_student() {
            return show_one_student;
        }

        public static class ShowOneStudentBean {

            private String name;
            /**
             * class_type is a primitive int, so a group missing it reads as 0 and falls in with
             * any group whose type really is 0.
             */
            private int class_type;
            private List<MyTeacherBankeListNewBean.DataBean.ShowOneStudentBean> arr;

            public String getName() {
                return name;
            }

            public int getClass_type() {
                return class_type;
            }

            public List<MyTeacherBankeListNewBean.DataBean.ShowOneStudentBean> getArr() {
                return arr;
            }
        }
    }
}
