/*
 * Models a calendar schedule response: a status, a message and a data object whose day_info list
 * holds DayInfoBean entries with scores, praise entries and task texts. Only DayInfoBean and its
 * two nested list types implement Parcelable, so single entries, not the whole response, can go
 * into a Parcel or Bundle. Each Parcelable type writes its fields in writeToParcel and reads them
 * back in the same order in its Parcel constructor. DayInfoBean's parcel code hands its two lists
 * to the nested types' own writeToParcel and CREATOR.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 获取日历日程
 */

public class CalenderInfoBean {

    private int status;
    private String msg;
    /**
     * Holds the day_info wrapper; getData returns null until it is set.
     */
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
     * Wrapper for the day_info list only. It does not implement Parcelable, so schedule data is
     * passed between components as individual DayInfoBean entries.
     */
    public static class DataBean {
        private List<DayInfoBean> day_info;

        public List<DayInfoBean> getDay_info() {
            return day_info;
        }

        public void setDay_info(List<DayInfoBean> day_info) {
            this.day_info = day_info;
        }

        /**
         * One schedule entry with 22 fields, each written by writeToParcel and restored by the
         * Parcel constructor. A new field has to be added to both methods at the same position, or
         * it is lost when the bean crosses a Parcel.
         */
        public static class DayInfoBean implements Parcelable {

            private String cla_one_id;
            private String cla_one_name;
            private String cla_one_time;
            /**
             * The only int field in this bean. It is written with writeInt and read with readInt
             * as the fourth value, so changing its type means changing both methods together.
             */
            private int state;
            private String single_hours_count;
            private String single_hours;
            private String week_count_num;
            private String is_curriculum;
            private String single_id;
            private String task;
            private String end_time;
            private String teacher_id;
            private String is_type;
            private String score1;
            private String score2;
            private String score3;
            private String score4;
            private String score5;
            /**
             * Both lists may be null. writeTypedList records a null list as length -1, and
             * createTypedArrayList turns that back into null, so null survives a round trip
             * instead of becoming an empty list.
             */
            private List<PraiseArrayBean> praise_array;
            private List<TeskArrayBean> tesk_array;
            private String text;
            private String cla_id;

            /**
             * Getters and setters only pass references through; no field is converted or
             * validated.
             */
            public String getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(String teacher_id) {
                this.teacher_id = teacher_id;
            }

            public String getIs_type() {
                return is_type;
            }

            public void setIs_type(String is_type) {
                this.is_type = is_type;
            }

            public String getScore1() {
                return score1;
            }

            public void setScore1(String score1) {
                this.score1 = score1;
            }

            public String getScore2() {
                return score2;
            }

            public void setScore2(String score2) {
                this.score2 = score2;
            }

            public String getScore3() {
                return score3;
            }

            public void setScore3(String score3) {
                this.score3 = score3;
            }

            public String getScore4() {
                return score4;
            }

            public void setScore4(String score4) {
                this.score4 = score4;
            }

            public String getScore5() {
                return score5;
            }

            public void setScore5(String score5) {
                this.score5 = score5;
            }

            public List<PraiseArrayBean> getPraise_array() {
                return praise_array;
            }

            public void setPraise_array(List<PraiseArrayBean> praise_array) {
                this.praise_array = praise_array;
            }

            public List<TeskArrayBean> getTesk_array() {
                return tesk_array;
            }

            public void setTesk_array(List<TeskArrayBean> tesk_array) {
                this.tesk_array = tesk_array;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getCla_id() {
                return cla_id;
            }

            public void setCla_id(String cla_id) {
                this.cla_id = cla_id;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getTask() {
                return task;
            }

            public void setTask(String task) {
                this.task = task;
            }

            public String getCla_one_id() {
                return cla_one_id;
            }

            public void setCla_one_id(String cla_one_id) {
                this.cla_one_id = cla_one_id;
            }

            public String getCla_one_name() {
                return cla_one_name;
            }

            public void setCla_one_name(String cla_one_name) {
                this.cla_one_name = cla_one_name;
            }

            public String getCla_one_time() {
                return cla_one_time;
            }

            public void setCla_one_time(String cla_one_time) {
                this.cla_one_time = cla_one_time;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getSingle_hours_count() {
                return single_hours_count;
            }

            public void setSingle_hours_count(String single_hours_count) {
                this.single_hours_count = single_hours_count;
            }

            public String getSingle_hours() {
                return single_hours;
            }

            public void setSingle_hours(String single_hours) {
                this.single_hours = single_hours;
            }

            public String getWeek_count_num() {
                return week_count_num;
            }

            public void setWeek_count_num(String week_count_num) {
                this.week_count_num = week_count_num;
            }

            public String getIs_curriculum() {
                return is_curriculum;
            }

            public void setIs_curriculum(String is_curriculum) {
                this.is_curriculum = is_curriculum;
            }

            public String getSingle_id() {
                return single_id;
            }

            public void setSingle_id(String single_id) {
                this.single_id = single_id;
            }

            /**
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes fields in declaration order: cla_one_id first, state fourth as an int,
             * praise_array nineteenth and cla_id last. The Parcel stores no names, so the reader
             * relies on position alone.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.cla_one_id);
                dest.writeString(this.cla_one_name);
                dest.writeString(this.cla_one_time);
                dest.writeInt(this.state);
                dest.writeString(this.single_hours_count);
                dest.writeString(this.single_hours);
                dest.writeString(this.week_count_num);
                dest.writeString(this.is_curriculum);
                dest.writeString(this.single_id);
                dest.writeString(this.task);
                dest.writeString(this.end_time);
                dest.writeString(this.teacher_id);
                dest.writeString(this.is_type);
                dest.writeString(this.score1);
                dest.writeString(this.score2);
                dest.writeString(this.score3);
                dest.writeString(this.score4);
                dest.writeString(this.score5);
                // Each list is written as a count followed by each element's own writeToParcel
                // output. The field order of PraiseArrayBean and TeskArrayBean is therefore part
                // of this bean's parcel layout.
                dest.writeTypedList(this.praise_array);
                dest.writeTypedList(this.tesk_array);
                dest.writeString(this.text);
                dest.writeString(this.cla_id);
            }

            /**
             * Empty constructor for creating a bean directly and filling it through setters.
             */
            public DayInfoBean() {
            }

            /**
             * Reads in exactly the write order. If the read for task were dropped, end_time would
             * receive task's value and each later field the value written before it.
             */
            protected DayInfoBean(Parcel in) {
                this.cla_one_id = in.readString();
                this.cla_one_name = in.readString();
                this.cla_one_time = in.readString();
                this.state = in.readInt();
                this.single_hours_count = in.readString();
                this.single_hours = in.readString();
                this.week_count_num = in.readString();
                this.is_curriculum = in.readString();
                this.single_id = in.readString();
                this.task = in.readString();
                this.end_time = in.readString();
                this.teacher_id = in.readString();
                this.is_type = in.readString();
                this.score1 = in.readString();
                this.score2 = in.readString();
                this.score3 = in.readString();
                this.score4 = in.readString();
                this.score5 = in.readString();
                // Rebuilds each list through the element type's CREATOR, yielding an ArrayList, or
                // null when a null list was written.
                this.praise_array = in.createTypedArrayList(PraiseArrayBean.CREATOR);
                this.tesk_array = in.createTypedArrayList(TeskArrayBean.CREATOR);
                this.text = in.readString();
                this.cla_id = in.readString();
            }

            /**
             * Android looks up this public static final field named CREATOR when unmarshalling.
             * Renaming it or making it non-static breaks reading a DayInfoBean back from a Parcel
             * or Bundle.
             */
            public static final Parcelable.Creator<DayInfoBean> CREATOR = new Parcelable.Creator<DayInfoBean>() {
                @Override
                public DayInfoBean createFromParcel(Parcel source) {
                    return new DayInfoBean(source);
                }

                @Override
                public DayInfoBean[] newArray(int size) {
                    // Allocates an array of the requested length, filled with nulls, for when a
                    // Parcel reads an array of this type.
                    return new DayInfoBean[size];
                }
            };

            /**
             * Praise entry made of five strings. Unlike DayInfoBean.state, its state field is a
             * String and is parceled with writeString.
             */
            public static class PraiseArrayBean implements Parcelable {

                private String single_cus_id;
                private String single_cus_name;
                private String cla_id;
                private String cla_name;
                private String state;

                public String getSingle_cus_id() {
                    return single_cus_id;
                }

                public void setSingle_cus_id(String single_cus_id) {
                    this.single_cus_id = single_cus_id;
                }

                public String getSingle_cus_name() {
                    return single_cus_name;
                }

                public void setSingle_cus_name(String single_cus_name) {
                    this.single_cus_name = single_cus_name;
                }

                public String getCla_id() {
                    return cla_id;
                }

                public void setCla_id(String cla_id) {
                    this.cla_id = cla_id;
                }

                public String getCla_name() {
                    return cla_name;
                }

                public void setCla_name(String cla_name) {
                    this.cla_name = cla_name;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The order here (single_cus_id, single_cus_name, cla_id, cla_name, state)
                    // must match the reads in the Parcel constructor below.
                    dest.writeString(this.single_cus_id);
                    dest.writeString(this.single_cus_name);
                    dest.writeString(this.cla_id);
                    dest.writeString(this.cla_name);
                    dest.writeString(this.state);
                }

                public PraiseArrayBean() {
                }

                /**
                 * Mirrors writeToParcel one read for one write, in the same order.
                 */
                protected PraiseArrayBean(Parcel in) {
                    this.single_cus_id = in.readString();
                    this.single_cus_name = in.readString();
                    this.cla_id = in.readString();
                    this.cla_name = in.readString();
                    this.state = in.readString();
                }

                /**
                 * Used by DayInfoBean's Parcel constructor to rebuild praise_array element by
                 * element.
                 */
                public static final Parcelable.Creator<PraiseArrayBean> CREATOR = new Parcelable.Creator<PraiseArrayBean>() {
                    @Override
                    public PraiseArrayBean createFromParcel(Parcel source) {
                        return new PraiseArrayBean(source);
                    }

                    @Override
                    public PraiseArrayBean[] newArray(int size) {
                        return new PraiseArrayBean[size];
                    }
                };
            }

            /**
             * Task entry holding a single text string; its Parcel constructor is the only
             * constructor declared.
             */
            public static class TeskArrayBean implements Parcelable {

                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                /**
                 * Reads the one string that writeToParcel writes, so each side uses exactly one
                 * slot.
                 */
                protected TeskArrayBean(Parcel in) {
                    text = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(text);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Used by DayInfoBean's Parcel constructor to rebuild tesk_array element by
                 * element.
                 */
                public static final Parcelable.Creator<TeskArrayBean> CREATOR = new Parcelable.Creator<TeskArrayBean>() {
                    @Override
                    public TeskArrayBean createFromParcel(Parcel in) {
                        return new TeskArrayBean(in);
                    }

                    @Override
                    public TeskArrayBean[] newArray(int size) {
                        return new TeskArrayBean[size];
                    }
                };
            }
        }
    }
}
