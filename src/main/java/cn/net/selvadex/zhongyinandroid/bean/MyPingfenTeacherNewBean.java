/*
 * Holds a teacher's rating reply: status, then DataBean with four parts. TeacherBean gives the
 * teacher's name, photo and two scores; StuScoreBean gives five numbered scores; EvaluateBean
 * lists the comment entries; and the task list reuses MyPingfenBean.DataBean.TaskBean.
 * MyPingfenTeacherBean extends this class and adds nothing, so both types read the same fields.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply with a teacher's ratings: the teacher, the students' scores, their comments and the
 * homework.
 */
public class MyPingfenTeacherNewBean {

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
        private StuScoreBean stu_score;
        private List<EvaluateBean> evaluate;
        /**
         * task reuses the homework type of MyPingfenBean, so a change to that TaskBean also
         * changes this reply's homework entries.
         */
        private List<MyPingfenBean.DataBean.TaskBean> task;

        public TeacherBean getTeacher() {
            return teacher;
        }

        public StuScoreBean getStu_score() {
            return stu_score;
        }

        public List<EvaluateBean> getEvaluate() {
            return evaluate;
        }

        public List<MyPingfenBean.DataBean.TaskBean> getTask() {
            return task;
        }

        public static class TeacherBean {

            private String teacher_name;
            private String teacher_photo;
            /**
             * score and score1 are two distinct Strings; nothing here ties one to the other.
             */
            private String score;
            private String score1;

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getTeacher_photo() {
                return teacher_photo;
            }

            public String getScore() {
                return score;
            }

            public String getScore1() {
                return score1;
            }
        }

        public static class StuScoreBean {

            private String score1;
            private String score2;
            private String score3;
            private String score4;
            private String score5;

            public String getScore1() {
                return score1;
            }

            public String getScore2() {
                return score2;
            }

            public String getScore3() {
                return score3;
            }

            public String getScore4() {
                return score4;
            }

            public String getScore5() {
                return score5;
            }
        }

        public static class EvaluateBean {

            /**
             * Each entry carries three Strings, and app_id is its only id-like field.
             */
            private String app_id;
            private String u_name;
            private String task;

            public String getApp_id() {
                return app_id;
            }

            public String getU_name() {
                return u_name;
            }

            public String getTask() {
                return task;
            }
        }
    }
}
