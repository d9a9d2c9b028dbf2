/*
 * Holds a reply as a tree of plain data: a status code and message wrap one DataBean, which
 * carries three lists of nested records and one single record. Nothing here computes or validates.
 * Each getter returns exactly the reference its setter last stored, so a caller reads top-down:
 * getData(), then a list getter or getList(). Any object or list never set stays null and the int
 * status stays 0, so every level needs a null check.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

/**
 * Root of the tree. status is its only primitive field, so an unset status reads 0 and cannot be
 * told apart from a real 0 value.
 */
public class MyCourseBean {

    private int status;
    private String msg;
    /**
     * May be null. Every nested record is reached through it, so check it before calling any
     * DataBean getter.
     */
    private DataBean data;

    /**
     * Returns the primitive directly, so there is no null case here, unlike msg and data.
     */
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
     * Groups the reply's four parts. Each list may be null, empty or hold any number of entries.
     * Nothing here enforces order or uniqueness, so an index a caller uses is a position as
     * stored, not a key.
     */
    public static class DataBean {
        /**
         * bespoke, renew_info and class_info are set independently. A reply may fill any subset of
         * them, so each needs its own null check before iteration.
         */
        private List<BespokeBean> bespoke;
        private List<RenewInfoBean> renew_info;
        private List<ClassInfoBean> class_info;
        /**
         * A single ListBean object, not a java.util.List, so getList() returns one record that is
         * used directly rather than iterated.
         */
        private ListBean list;

        /**
         * Returns the stored instance itself, so changes made through it show up in this DataBean
         * as well.
         */
        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public List<RenewInfoBean> getRenew_info() {
            return renew_info;
        }

        public void setRenew_info(List<RenewInfoBean> renew_info) {
            this.renew_info = renew_info;
        }

        public List<ClassInfoBean> getClass_info() {
            return class_info;
        }

        public void setClass_info(List<ClassInfoBean> class_info) {
            this.class_info = class_info;
        }

        public List<BespokeBean> getBespoke() {
            return bespoke;
        }

        public void setBespoke(List<BespokeBean> bespoke) {
            this.bespoke = bespoke;
        }

        /**
         * One entry of the bespoke list. Every field is a String, including number and s_time, so
         * numeric or time use needs parsing by the caller, and that parsing fails on null or
         * non-numeric text.
         */
        public static class BespokeBean {

            private String id;
            private String title;
            private String intro;
            private String shape;
            private String s_time;
            private String img;
            private String mp4;
            private String number;
            /**
             * large_img is a separate String from img. The two are set independently, and either
             * may be null while the other is present.
             */
            private String large_img;

            public String getLarge_img() {
                return large_img;
            }

            public void setLarge_img(String large_img) {
                this.large_img = large_img;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getShape() {
                return shape;
            }

            public void setShape(String shape) {
                this.shape = shape;
            }

            public String getS_time() {
                return s_time;
            }

            public void setS_time(String s_time) {
                this.s_time = s_time;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getMp4() {
                return mp4;
            }

            public void setMp4(String mp4) {
                this.mp4 = mp4;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }

        /**
         * One entry of renew_info. Money, total and time all arrive as Strings, so sums or
         * comparisons must parse first. For example, "120.50" plus "30" concatenates to "120.5030"
         * as text, while parsed as BigDecimal they add to 150.50.
         */
        public static class RenewInfoBean {

            private String renew_cus_name;
            private String renew_money;
            private String renew_total;
            private String renew_time;

            public String getRenew_cus_name() {
                return renew_cus_name;
            }

            public void setRenew_cus_name(String renew_cus_name) {
                this.renew_cus_name = renew_cus_name;
            }

            public String getRenew_money() {
                return renew_money;
            }

            public void setRenew_money(String renew_money) {
                this.renew_money = renew_money;
            }

            public String getRenew_total() {
                return renew_total;
            }

            public void setRenew_total(String renew_total) {
                this.renew_total = renew_total;
            }

            public String getRenew_time() {
                return renew_time;
            }

            public void setRenew_time(String renew_time) {
                this.renew_time = renew_time;
            }
        }

        /**
         * One entry of class_info. All fifteen fields are Strings, so flags such as is_curriculum
         * and counts such as single_hours_count must be compared with equals() or parsed, never
         * compared with ==.
         */
        public static class ClassInfoBean {

            private String cla_id;
            private String is_curriculum;
            private String single_id;
            private String single_curriculum;
            private String single_hours;
            private String single_effective_time;
            private String single_teacher;
            private String single_teacher_id;
            private String single_headmaster;
            private String single_headmaster_id;
            /**
             * single_hours and single_hours_count are two separate Strings with no link kept
             * between them. Nothing here checks that one stays within the other.
             */
            private String single_hours_count;
            private String cla_name;
            /**
             * teacher_photo and headmaster_teacher_photo are independent, so image loading needs a
             * null check for each field.
             */
            private String teacher_photo;
            private String headmaster_teacher_photo;

            /**
             * These accessors appear before the field they use. Java resolves fields across the
             * whole class body, so this order has no effect at run time.
             */
            public String getNext_class_time() {
                return next_class_time;
            }

            public void setNext_class_time(String next_class_time) {
                this.next_class_time = next_class_time;
            }

            /**
             * Declared after its accessors. Moving this line within the class changes nothing at
             * run time.
             */
            private String next_class_time;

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

            public String getSingle_teacher() {
                return single_teacher;
            }

            public void setSingle_teacher(String single_teacher) {
                this.single_teacher = single_teacher;
            }

            public String getSingle_headmaster() {
                return single_headmaster;
            }

            public void setSingle_headmaster(String single_headmaster) {
                this.single_headmaster = single_headmaster;
            }

            public String getSingle_hours_count() {
                return single_hours_count;
            }

            public void setSingle_hours_count(String single_hours_count) {
                this.single_hours_count = single_hours_count;
            }

            public String getCla_name() {
                return cla_name;
            }

            public void setCla_name(String cla_name) {
                this.cla_name = cla_name;
            }

            public String getSingle_teacher_id() {
                return single_teacher_id;
            }

            public void setSingle_teacher_id(String single_teacher_id) {
                this.single_teacher_id = single_teacher_id;
            }

            public String getSingle_headmaster_id() {
                return single_headmaster_id;
            }

            public void setSingle_headmaster_id(String single_headmaster_id) {
                this.single_headmaster_id = single_headmaster_id;
            }

            public String getTeacher_photo() {
                return teacher_photo;
            }

            public void setTeacher_photo(String teacher_photo) {
                this.teacher_photo = teacher_photo;
            }

            public String getHeadmaster_teacher_photo() {
                return headmaster_teacher_photo;
            }

            public void setHeadmaster_teacher_photo(String headmaster_teacher_photo) {
                this.headmaster_teacher_photo = headmaster_teacher_photo;
            }
        }

        /**
         * The single record returned by DataBean.getList(). It mixes cus_-prefixed fields with a
         * group of time and score Strings, all set and read independently.
         */
        public static class ListBean {

            private String cus_id;
            private String cus_name;
            private String cus_age;
            private String cus_tel;
            private String cus_address;
            private String cus_store;
            /**
             * The only non-String field in this record. It is typed Object, so whatever is stored
             * keeps its own runtime type. A reader must test it with instanceof before casting,
             * since a direct cast to String throws ClassCastException when a number or map was
             * stored.
             */
            private Object cus_market_status;
            /**
             * cus_integral and the later integral field are separate; setting one never updates
             * the other.
             */
            private String cus_integral;

            /**
             * These seven Strings have no relation enforced among them. Arithmetic on score or
             * integral needs parsing first: Integer.parseInt("30") gives 30, while null or
             * non-digit text throws NumberFormatException.
             */
            private String y_time;
            private String t_time;
            private String z_time;
            private String score;
            private String integral;
            private String expire_score;
            private String last_time;

            public String getLast_time() {
                return last_time;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getExpire_score() {
                return expire_score;
            }

            public void setExpire_score(String expire_score) {
                this.expire_score = expire_score;
            }


            public String getT_time() {
                return t_time;
            }

            public void setT_time(String t_time) {
                this.t_time = t_time;
            }

            public String getZ_time() {
                return z_time;
            }

            public void setZ_time(String z_time) {
                this.z_time = z_time;
            }

            public String getY_time() {
                return y_time;
            }

            public void setY_time(String y_time) {
                this.y_time = y_time;
            }

            public String getCus_id() {
                return cus_id;
            }

            public void setCus_id(String cus_id) {
                this.cus_id = cus_id;
            }

            public String getCus_name() {
                return cus_name;
            }

            public void setCus_name(String cus_name) {
                this.cus_name = cus_name;
            }

            public String getCus_age() {
                return cus_age;
            }

            public void setCus_age(String cus_age) {
                this.cus_age = cus_age;
            }

            public String getCus_tel() {
                return cus_tel;
            }

            public void setCus_tel(String cus_tel) {
                this.cus_tel = cus_tel;
            }

            public String getCus_address() {
                return cus_address;
            }

            public void setCus_address(String cus_address) {
                this.cus_address = cus_address;
            }

            public String getCus_store() {
                return cus_store;
            }

            public void setCus_store(String cus_store) {
                this.cus_store = cus_store;
            }

            /**
             * Returns the raw Object as stored, with no conversion, so the type check falls to the
             * caller.
             */
            public Object getCus_market_status() {
                return cus_market_status;
            }

            public void setCus_market_status(Object cus_market_status) {
                this.cus_market_status = cus_market_status;
            }

            public String getCus_integral() {
                return cus_integral;
            }

            public void setCus_integral(String cus_integral) {
                this.cus_integral = cus_integral;
            }
        }
    }
}
