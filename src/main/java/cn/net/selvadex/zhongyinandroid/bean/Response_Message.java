/*
 * Carries the message list with public status and data fields. DataBean writes its list with
 * writeTypedList and reads it back through ListBean.CREATOR. Each ListBean writes content and then
 * time as two strings. Together these let a whole DataBean travel through an Intent or Bundle and
 * arrive as a new object with equal contents.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Message list reply. DataBean is Parcelable so that the list can be handed to the message screen.
 */
public class Response_Message {

    public int status;
    public DataBean data;

    public static class DataBean implements Parcelable {

        public List<ListBean> list;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // createTypedArrayList is the reading counterpart of writeTypedList in writeToParcel.
            // A list written as null reads back as null, so receivers still need a null check.
            list = in.createTypedArrayList(ListBean.CREATOR);
        }

        /**
         * Parcelable requires this field. Android calls it to rebuild a DataBean from a Parcel and
         * to allocate arrays of it.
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
            // No file descriptors are held, so no special content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(list);
        }

        /**
         * One message; time is a unix time in seconds, as a string.
         */
        public static class ListBean implements Parcelable {

            public String content;
            public String time;

            public ListBean() {
            }

            protected ListBean(Parcel in) {
                // Reads must follow the write order in writeToParcel, content first and then time.
                // If the order differs on either side, each value lands in the other field.
                content = in.readString();
                time = in.readString();
            }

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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(content);
                dest.writeString(time);
            }
        }
    }
}
