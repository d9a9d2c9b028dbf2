/*
 * Holds one student's lessons as status, DataBean and a show_one_student object.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply with a one-to-one student's lessons; each entry is a lesson as in
 * MyTeacherBankeListNewBean.
 */
public class MyTeacher1v1ClassDetailsBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ShowOneStudentBean show_one_student;

        public ShowOneStudentBean getShow_one_student() {
            return show_one_student;
        }

        public static class ShowOneStudentBean {

            /**
             * info is nested two deep, so a caller walks an outer list of groups and then each
             * inner list, and either level may be null or empty.
             */
            private List<List<InfoBean>> info;

            public List<List<InfoBean>> getInfo() {
                return info;
            }

            /**
             * InfoBean adds nothing to MyTeacherBankeListNewBean.DataBean.ShowOneStudentBean, so
             * its fields are exactly that type's.
             */
            public static class InfoBean extends MyTeacherBankeListNewBean.DataBean.ShowOneStudentBean {
            }
        }
    }
}
