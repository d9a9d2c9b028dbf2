/*
 * Holds an integer status, a message and a DataBean that groups one InfoBean record with two
 * lists, ListBean rows and CalendarBean entries. Every type is a plain holder of private fields
 * with getters and setters that store and return values without checks, so null and any string
 * content pass through unchanged. Nested beans and lists are stored and returned by reference, so
 * a caller that edits a returned list changes this bean. InfoBean keeps single_hours_count as a
 * double, while its other fields, single_hours included, are strings.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Mutable holder with no Parcel support and no equals or hashCode, so instances compare by
 * identity.
 */
public class My1V1_NewBean {

    /**
     * Primitive int, so it is 0 until set.
     */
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

    /**
     * Returns null until setData has been called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances exist without an enclosing My1V1_NewBean.
     */
    public static class DataBean {

        /**
         * Single record rather than a list; null until setInfo is called.
         */
        private InfoBean info;
        /**
         * Rows of ListBean; null, not empty, until setList is called, so callers must check before
         * iterating.
         */
        private List<ListBean> list;
        /**
         * Entries of CalendarBean; like list, null until set.
         */
        private List<CalendarBean> calendar;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given reference as is, so later changes to that list show through this bean.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<CalendarBean> getCalendar() {
            return calendar;
        }

        public void setCalendar(List<CalendarBean> calendar) {
            this.calendar = calendar;
        }

        /**
         * Flat record of thirteen String fields and one double, each behind a paired getter and
         * setter.
         */
        public static class InfoBean {

            private String single_id;
            private String single_curriculum;
            private String single_hours;
            private String single_effective_time;
            private String cla_id;
            private String is_curriculum;
            private String single_teacher_id;
            private String single_teacher;
            private String single_headmaster_id;
            private String single_headmaster;
            /**
             * Only numeric field of InfoBean: a double that defaults to 0.0, so a missing value
             * cannot be told apart from a real zero.
             */
            private double single_hours_count;
            private String next_one;
            private String teacher_photo;
            private String teacher_tel;

            public String getSingle_id() {
                return single_id;
            }

            public void setSingle_id(String single_id) {
                this.single_id = single_id;
            }

            public String getSingle_curriculum() {
                return single_curriculum;
            }

            public void setSingle_curriculum(String single_curriculum) {
                this.single_curriculum = single_curriculum;
            }

            public String getSingle_hours() {
                return single_hours;
            }

            public void setSingle_hours(String single_hours) {
                this.single_hours = single_hours;
            }

            public String getSingle_effective_time() {
                return single_effective_time;
            }

            public void setSingle_effective_time(String single_effective_time) {
                this.single_effective_time = single_effective_time;
            }

            public String getCla_id() {
                return cla_id;
            }

            public void setCla_id(String cla_id) {
                this.cla_id = cla_id;
            }

            public String getIs_curriculum() {
                return is_curriculum;
            }

            public void setIs_curriculum(String is_curriculum) {
                this.is_curriculum = is_curriculum;
            }

            public String getSingle_teacher_id() {
                return single_teacher_id;
            }

            public void setSingle_teacher_id(String single_teacher_id) {
                this.single_teacher_id = single_teacher_id;
            }

            public String getSingle_teacher() {
                return single_teacher;
            }

            public void setSingle_teacher(String single_teacher) {
                this.single_teacher = single_teacher;
            }

            public String getSingle_headmaster_id() {
                return single_headmaster_id;
            }

            public void setSingle_headmaster_id(String single_headmaster_id) {
                this.single_headmaster_id = single_headmaster_id;
            }

            public String getSingle_headmaster() {
                return single_headmaster;
            }

            public void setSingle_headmaster(String single_headmaster) {
                this.single_headmaster = single_headmaster;
            }

            /**
             * Returns the primitive double, so it is never null.
             */
            public double getSingle_hours_count() {
                return single_hours_count;
            }

            public void setSingle_hours_count(double single_hours_count) {
                this.single_hours_count = single_hours_count;
            }

            public String getNext_one() {
                return next_one;
            }

            public void setNext_one(String next_one) {
                this.next_one = next_one;
            }

            public String getTeacher_photo() {
                return teacher_photo;
            }

            public void setTeacher_photo(String teacher_photo) {
                this.teacher_photo = teacher_photo;
            }

            public String getTeacher_tel() {
                return teacher_tel;
            }

            public void setTeacher_tel(String teacher_tel) {
                this.teacher_tel = teacher_tel;
            }
        }

        /**
         * Row holder of ten String fields and one int, collect, each with a getter and setter.
         */
        public static class ListBean {

            private String course_cla_id;
            private String cla_teacher_id;
            private String course_id;
            private String stu_tel;
            private String is_class;
            private String cla_time;
            private String stu_name;
            private String add_user;
            private String name;
            private String score;
            /**
             * Primitive int that defaults to 0.
             */
            private int collect;

            public String getCourse_cla_id() {
                return course_cla_id;
            }

            public void setCourse_cla_id(String course_cla_id) {
                this.course_cla_id = course_cla_id;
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

            public String getStu_name() {
                return stu_name;
            }

            public void setStu_name(String stu_name) {
                this.stu_name = stu_name;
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
             * Returns the primitive value, so callers get 0 instead of null when it was never set.
             */
            public int getCollect() {
                return collect;
            }

            public void setCollect(int collect) {
                this.collect = collect;
            }
        }

        /**
         * Small holder of three strings: course_id, stu_name and cla_time.
         */
        public static class CalendarBean {

            /**
             * Kept as a String like every other id in this file, so comparing ids means comparing
             * text.
             */
            private String course_id;
            private String stu_name;
            private String cla_time;

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getStu_name() {
                return stu_name;
            }

            public void setStu_name(String stu_name) {
                this.stu_name = stu_name;
            }

            public String getCla_time() {
                return cla_time;
            }

            public void setCla_time(String cla_time) {
                this.cla_time = cla_time;
            }
        }
    }
}
