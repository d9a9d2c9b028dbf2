/*
 * Holds the ratings of one lesson: status, then DataBean in three parts. ListBean is the teacher's
 * side, with name, photo, time, a total, a count and a praise value, five numbered scores, a task
 * note and a list of praise items borrowed from CalenderInfoBean. StuPBean is the student's side,
 * with the same five score names and a task note, so the two sides can be laid next to each other
 * score by score. TaskBean, a single text field, is the homework item, and MyPingfenTeacherNewBean
 * reuses it.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Reply with the teacher's rating of a lesson, the student's own rating and the homework.
 */
public class MyPingfenBean {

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
        private StuPBean stu_p;
        private List<TaskBean> task;

        public ListBean getList() {
            return list;
        }

        public StuPBean getStu_p() {
            return stu_p;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public static class ListBean {

            private String teacher_name;
            private String teacher_photo;
            private String time;
            /**
             * t_score, count and praise are Strings, so any sum or average over them needs parsing
             * first.
             */
            private String t_score;
            private String count;
            private String praise;
            /**
             * score1 to score5 are five separate String fields rather than a list, so code that
             * shows them must call each getter by name, and adding a sixth score means a new field
             * and getter here and in StuPBean.
             */
            private String score1;
            private String score2;
            private String score3;
            private String score4;
            private String score5;
            private String task;
            private List<CalenderInfoBean.DataBean.DayInfoBean.PraiseArrayBean> praise_array;

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getTeacher_photo() {
                return teacher_photo;
            }

            public String getTime() {
                return time;
            }

            public String getT_score() {
                return t_score;
            }

            public String getCount() {
                return count;
            }

            public String getPraise() {
                return praise;
            }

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

            public String getTask() {
                return task;
            }

            public List<CalenderInfoBean.DataBean.DayInfoBean.PraiseArrayBean> getPraise_array() {
                return praise_array;
            }
        }

        public static class StuPBean {

            /**
             * Uses the same five score field names and task field as ListBean, but lacks teacher
             * details, time, counts and praise items.
             */
            private String score1;
            private String score2;
            private String score3;
            private String score4;
            private String score5;
            private String task;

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

            public String getTask() {
                return task;
            }
        }

        public static class TaskBean {

            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
