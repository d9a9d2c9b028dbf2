/*
 * Holds an integer status, a message and a DataBean whose list maps String keys to Actor records.
 * All state sits in private fields behind plain getters and setters with no checks, so null or any
 * string value is stored as given. Actor is a non-static inner class, so each Actor belongs to an
 * enclosing DataBean instance.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.HashMap;

/**
 * Plain mutable holder with no Parcel support and no equals or hashCode, so two instances compare
 * by identity only.
 */
public class JiaoFeiBean {

    /**
     * Primitive int, so it reads 0 until setStatus is called.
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
     * Static nested class, so it can be created without a JiaoFeiBean instance.
     */
    public static class DataBean {

        /**
         * Public and exposed through a getter too; with a HashMap a repeated key keeps only the
         * last Actor put, and iteration order is not defined.
         */
        public HashMap<String,Actor> list;

        /**
         * Returns the live map, so changes made by a caller show up in this bean.
         */
        public HashMap<String, Actor> getList() {
            return list;
        }

        public void setList(HashMap<String, Actor> list) {
            this.list = list;
        }

        /**
         * Non-static inner class: code outside DataBean must create one from an existing DataBean,
         * as in data.new Actor().
         */
        public class Actor{

            private String renew_id;
            private String renew_single_id;
            private String renew_cus_id;
            private String renew_cus_name;
            private String renew_money;
            private String renew_total;
            private String renew_time;
            private String renew_name;
            private String renew_examine;
            private String class_num;
            /**
             * Declared as Object, so it accepts a value of any type; callers must check its
             * runtime type before casting it.
             */
            private Object effective_time;
            private String single_store;
            private String single_tel;
            private String single_effective_time;
            private String single_curriculum;

            /**
             * Every getter and setter in Actor reads or replaces one field as it stands, with no
             * parsing of the string values.
             */
            public String getRenew_id() {
                return renew_id;
            }

            public void setRenew_id(String renew_id) {
                this.renew_id = renew_id;
            }

            public String getRenew_single_id() {
                return renew_single_id;
            }

            public void setRenew_single_id(String renew_single_id) {
                this.renew_single_id = renew_single_id;
            }

            public String getRenew_cus_id() {
                return renew_cus_id;
            }

            public void setRenew_cus_id(String renew_cus_id) {
                this.renew_cus_id = renew_cus_id;
            }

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

            public String getRenew_name() {
                return renew_name;
            }

            public void setRenew_name(String renew_name) {
                this.renew_name = renew_name;
            }

            public String getRenew_examine() {
                return renew_examine;
            }

            public void setRenew_examine(String renew_examine) {
                this.renew_examine = renew_examine;
            }

            public String getClass_num() {
                return class_num;
            }

            public void setClass_num(String class_num) {
                this.class_num = class_num;
            }

            /**
             * Result is an Object, not a String; casting it without an instanceof check can throw
             * ClassCastException.
             */
            public Object getEffective_time() {
                return effective_time;
            }

            public void setEffective_time(Object effective_time) {
                this.effective_time = effective_time;
            }

            public String getSingle_store() {
                return single_store;
            }

            public void setSingle_store(String single_store) {
                this.single_store = single_store;
            }

            public String getSingle_tel() {
                return single_tel;
            }

            public void setSingle_tel(String single_tel) {
                this.single_tel = single_tel;
            }

            public String getSingle_effective_time() {
                return single_effective_time;
            }

            public void setSingle_effective_time(String single_effective_time) {
                this.single_effective_time = single_effective_time;
            }

            public String getSingle_curriculum() {
                return single_curriculum;
            }

            public void setSingle_curriculum(String single_curriculum) {
                this.single_curriculum = single_curriculum;
            }
        }
    }
}
