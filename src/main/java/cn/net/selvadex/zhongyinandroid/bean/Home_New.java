/*
 * Holds an integer status, a message and a DataBean payload, and lets the whole tree pass through
 * an Android Parcel. Home_New writes status, then msg, then DataBean as a nested Parcelable.
 * DataBean writes its lists list, course and nextcourse in that order, and each element type
 * writes its own fields in a fixed order that its Parcel constructor reads back the same way.
 * Parcel stores values without names, so every reader must take values in exactly the order its
 * writeToParcel wrote them. All fields here are public, so callers fill and read them directly.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level Parcelable: Android finds the static CREATOR below and calls the protected Parcel
 * constructor to rebuild an instance from what writeToParcel wrote.
 */
public class Home_New implements Parcelable {

    /**
     * Written first with writeInt and read first with readInt; it is 0 on an instance built with
     * the no-arg constructor.
     */
    public int status;
    public String msg;
    /**
     * May be null: writeParcelable then writes a null marker, and readParcelable gives back null.
     */
    public DataBean data;

    /**
     * Nested payload: its Parcel form is the three lists list, course and nextcourse, written and
     * read in that fixed order, while b_result is reached through its getter and setter.
     */
    public static class DataBean implements Parcelable {

        /**
         * Entries are BResultBean, a plain class whose private fields are reached only through
         * getters and setters.
         */
        public List<BResultBean> b_result;

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes this
         * bean.
         */
        public List<BResultBean> getB_result() {
            return b_result;
        }

        public void setB_result(List<BResultBean> b_result) {
            this.b_result = b_result;
        }

        /**
         * Holds twelve private String fields, each with a paired getter and setter; every value is
         * kept as text, so any parsing falls to the caller.
         */
        public static class BResultBean {

            private String id;
            private String title;
            private String time;
            private String like;
            private String status;
            private String intro;
            private String answers;
            private String z_quiz;
            private String b_quiz;
            private String y_quiz;
            private String y_time;
            private String category;

            /**
             * Each getter returns its field and each setter replaces it without checks, so null
             * and empty strings pass through unchanged.
             */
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

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getLike() {
                return like;
            }

            public void setLike(String like) {
                this.like = like;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getAnswers() {
                return answers;
            }

            public void setAnswers(String answers) {
                this.answers = answers;
            }

            public String getZ_quiz() {
                return z_quiz;
            }

            public void setZ_quiz(String z_quiz) {
                this.z_quiz = z_quiz;
            }

            public String getB_quiz() {
                return b_quiz;
            }

            public void setB_quiz(String b_quiz) {
                this.b_quiz = b_quiz;
            }

            public String getY_quiz() {
                return y_quiz;
            }

            public void setY_quiz(String y_quiz) {
                this.y_quiz = y_quiz;
            }

            public String getY_time() {
                return y_time;
            }

            public void setY_time(String y_time) {
                this.y_time = y_time;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }
        }

        /**
         * Parcelable with thirteen public String fields and one int; the int collect is written
         * last with writeInt and read last with readInt.
         */
        public static class NextcourseBean implements Parcelable {

            public String id;
            public String title;
            public String readnum;
            public String subtitle;
            public String like;
            public String intro;
            public String price;
            public String video;
            public String buynum;
            public String attachment;
            public String comments;
            public String praise;
            public String time;
            /**
             * Only non-String field of this type, so it defaults to 0 instead of null.
             */
            public int collect;

            /**
             * Declared because adding the Parcel constructor removes Java's implicit no-arg
             * constructor; all Strings start null and collect starts at 0.
             */
            public NextcourseBean() {
            }


            /**
             * Reads in the order writeToParcel writes (id, title, subtitle, intro, price, time,
             * comments, ...), which is not the declaration order; moving one line in only one of
             * the two methods shifts every later value into the wrong field.
             */
            protected NextcourseBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                subtitle = in.readString();
                intro = in.readString();
                price = in.readString();
                time = in.readString();
                comments = in.readString();
                attachment = in.readString();
                buynum = in.readString();
                like = in.readString();
                readnum = in.readString();
                video = in.readString();
                praise = in.readString();
                collect = in.readInt();
            }

            /**
             * Android reaches this static field by its name CREATOR to unparcel the type; newArray
             * only allocates an array of the given size filled with nulls.
             */
            public static final Creator<NextcourseBean> CREATOR = new Creator<NextcourseBean>() {
                @Override
                public NextcourseBean createFromParcel(Parcel in) {
                    return new NextcourseBean(in);
                }

                @Override
                public NextcourseBean[] newArray(int size) {
                    return new NextcourseBean[size];
                }
            };

            /**
             * 0 means the parcel for this object carries no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes thirteen strings and then collect; flags goes unused because nothing nested
             * is written.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(subtitle);
                dest.writeString(intro);
                dest.writeString(price);
                dest.writeString(time);
                dest.writeString(comments);
                dest.writeString(attachment);
                dest.writeString(buynum);
                dest.writeString(like);
                dest.writeString(readnum);
                dest.writeString(video);
                dest.writeString(praise);
                dest.writeInt(collect);
            }
        }

        /**
         * Parcelable holder like NextcourseBean, with img, huanid and order_confirm added and no
         * collect field; its Parcel form is a flat run of strings.
         */
        public static class CourseBean implements Parcelable {

            public String id;
            public String title;
            public String readnum;
            public String subtitle;
            public String like;
            public String img;
            public String intro;
            public String price;
            public String video;
            public String buynum;
            public String attachment;
            public String comments;
            public String praise;
            public String time;
            public String huanid;
            public String order_confirm;

            /**
             * Needed next to the Parcel constructor so callers can build an empty bean and set the
             * public fields.
             */
            public CourseBean() {
            }


            /**
             * Mirrors writeToParcel: the same twelve leading strings as NextcourseBean, then
             * huanid and order_confirm after praise.
             */
            protected CourseBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                subtitle = in.readString();
                intro = in.readString();
                price = in.readString();
                time = in.readString();
                comments = in.readString();
                attachment = in.readString();
                buynum = in.readString();
                like = in.readString();
                readnum = in.readString();
                video = in.readString();
                praise = in.readString();
                huanid = in.readString();
                order_confirm = in.readString();
            }

            /**
             * Found by Android under the name CREATOR; createFromParcel hands the Parcel to the
             * protected constructor above.
             */
            public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
                @Override
                public CourseBean createFromParcel(Parcel in) {
                    return new CourseBean(in);
                }

                @Override
                public CourseBean[] newArray(int size) {
                    return new CourseBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Each writeString here must have a readString at the same position in the Parcel
             * constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {

                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(subtitle);
                dest.writeString(intro);
                dest.writeString(price);
                dest.writeString(time);
                dest.writeString(comments);
                dest.writeString(attachment);
                dest.writeString(buynum);
                dest.writeString(like);
                dest.writeString(readnum);
                dest.writeString(video);
                dest.writeString(praise);
                dest.writeString(huanid);
                dest.writeString(order_confirm);
            }
        }

        /**
         * Parcelable holder of public String fields; its Parcel form is id, title, intro, shape,
         * s_time, img, mp4 and number in that order.
         */
        public static class ListBean implements Parcelable {
            public String img1;
            public String id;
            public String title;
            public String intro;
            public String shape;
            public String s_time;
            public String img;
            public String mp4;
            public String number;

            public ListBean() {
            }


            /**
             * Reads the eight strings back in exactly the order writeToParcel wrote them.
             */
            protected ListBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                intro = in.readString();
                shape = in.readString();
                s_time = in.readString();
                img = in.readString();
                mp4 = in.readString();
                number = in.readString();
            }

            /**
             * Used by readList in DataBean, through ListBean's class loader, to rebuild each
             * element of list.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes only strings, so flags is unused and null fields go through as null strings.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(intro);
                dest.writeString(shape);
                dest.writeString(s_time);
                dest.writeString(img);
                dest.writeString(mp4);
                dest.writeString(number);
            }
        }

        /**
         * Leaves all four lists null; callers must assign them before iterating.
         */
        public DataBean() {
        }

        /**
         * Element types are fixed by the generic type and by the class loader handed to readList
         * for each list.
         */
        public List<ListBean> list;
        public List<CourseBean> course;
        public List<NextcourseBean> nextcourse;

        /**
         * Each list is created first because readList fills the list it is given rather than
         * returning one, so after unparceling the three fields are never null. The class loader of
         * each element class lets Parcel find that class's CREATOR. The reads must stay in the
         * order list, course, nextcourse to match writeToParcel.
         */
        protected DataBean(Parcel in) {
            list = new ArrayList<>();
            in.readList(list, ListBean.class.getClassLoader());
            course = new ArrayList<>();
            in.readList(course, CourseBean.class.getClassLoader());
            nextcourse = new ArrayList<>();
            in.readList(nextcourse, NextcourseBean.class.getClassLoader());
        }

        /**
         * Reached by readParcelable in Home_New once it has read the DataBean class name from the
         * parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeList writes each element together with its type, so each Parcelable element runs
         * its own writeToParcel in turn.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeList(list);
            dest.writeList(course);
            dest.writeList(nextcourse);
        }
    }

    /**
     * Kept so callers can build an empty response and set its public fields.
     */
    public Home_New() {
    }

    /**
     * Reads status, msg and data in the same order writeToParcel writes them.
     */
    protected Home_New(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        // readParcelable reads the class name written by writeParcelable and loads that class
        // through this loader to find DataBean.CREATOR.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Entry point Android uses to unparcel Home_New; newArray returns an array of nulls.
     */
    public static final Creator<Home_New> CREATOR = new Creator<Home_New>() {
        @Override
        public Home_New createFromParcel(Parcel in) {
            return new Home_New(in);
        }

        @Override
        public Home_New[] newArray(int size) {
            return new Home_New[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is passed down to writeParcelable so the nested DataBean gets the same write flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeParcelable(data, flags);
    }

}
