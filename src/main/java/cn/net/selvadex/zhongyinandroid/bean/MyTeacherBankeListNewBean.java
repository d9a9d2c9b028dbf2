/*
 * Holds a reply that lists student records. Status and message wrap a DataBean whose only content
 * is the show_one_student list. Each record is text fields plus one int, set and read through
 * matching accessors with no logic. Any list or field never set stays null, and the ints read 0.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * status is an int, so an unset value reads 0, the same as a real 0.
 */
public class MyTeacherBankeListNewBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps one list. getShow_one_student returns the stored list itself, so a caller that adds or
     * removes entries changes this DataBean's contents.
     */
    public static class DataBean {
        private List<ShowOneStudentBean> show_one_student;

        public List<ShowOneStudentBean> getShow_one_student() {
            return show_one_student;
        }

        public void setShow_one_student(List<ShowOneStudentBean> show_one_student) {
            this.show_one_student = show_one_student;
        }

        /**
         * One record. The two cla_record_ ids sit beside cla_teacher_id and course_id as
         * independent Strings, and nothing here checks that they agree.
         */
        public static class ShowOneStudentBean {

            private String cla_teacher_id;
            private String course_id;
            private String stu_name;
            private String stu_tel;
            private String cla_record_classId;
            private String cla_record_teacherId;
            /**
             * The only int field in the record. When never set it is 0, so 0 cannot be told apart
             * from a missing value; every other field here defaults to null.
             */
            private int task_type;
            private String name;
            /**
             * score and is_class are Strings, so numeric checks must parse them. Flag checks must
             * use equals() rather than ==, because == tests whether two String objects are the
             * same object.
             */
            private String score;
            private String is_class;
            private String cla_time;
            private String add_user;

            public String getCla_record_classId() {
                return cla_record_classId;
            }

            public void setCla_record_classId(String cla_record_classId) {
                this.cla_record_classId = cla_record_classId;
            }

            public String getCla_record_teacherId() {
                return cla_record_teacherId;
            }

            public void setCla_record_teacherId(String cla_record_teacherId) {
                this.cla_record_teacherId = cla_record_teacherId;
            }

            public String getStu_name() {
                return stu_name;
            }

            public void setStu_name(String stu_name) {
                this.stu_name = stu_name;
            }

            public String getCla_teacher_id() {
                return cla_teacher_id;
            }

            public void setCla_teacher_id(String cla_teacher_id) {
                this.cla_teacher_id = cla_teacher_id;
            }

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getStu_tel() {
                return stu_tel;
            }

            public void setStu_tel(String stu_tel) {
                this.stu_tel = stu_tel;
            }

            public String getIs_class() {
                return is_class;
            }

            public void setIs_class(String is_class) {
                this.is_class = is_class;
            }

            public String getCla_time() {
                return cla_time;
            }

            public void setCla_time(String cla_time) {
                this.cla_time = cla_time;
            }

            public String getAdd_user() {
                return add_user;
            }

            public void setAdd_user(String add_user) {
                this.add_user = add_user;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            /**
             * Returns the primitive directly, so there is no null case here, unlike every other
             * getter in this record.
             */
            public int getTask_type() {
                return task_type;
            }

            public void setTask_type(int task_type) {
                this.task_type = task_type;
            }
        }
    }
}
