/*
 * Wraps a teacher's details in three levels: status, then data, then teacher. Reading the nickname
 * or intro therefore needs both data and teacher to be non-null. status is an int.
 */
package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply with a teacher's name and introduction.
 */
public class TeacherInfoBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TeacherBean teacher;

        public TeacherBean getTeacher() {
            return teacher;
        }

        public static class TeacherBean {

            private String nickname;
            private String intro;

            public String getNickname() {
                return nickname;
            }

            public String getIntro() {
                return intro;
            }
        }
    }
}
