/*
 * Holds a login-style reply (status, message, user data) that can be passed between Android
 * components as a Parcelable. Each writeToParcel and its matching Parcel constructor must handle
 * the same fields in the same order, because a Parcel carries values without names. A field added
 * to only one side shifts every later read. CREATOR is the static factory Android looks up to
 * rebuild single instances and typed arrays.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Response_WX  implements Parcelable {

    public int status;
    public String msg;
    public DataBean data;
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        // writeParcelable stores the class name before the contents, so readParcelable can find
        // DataBean through the given class loader. A null data writes a marker and reads back as
        // null.
        dest.writeParcelable(this.data, flags);
    }
    public Response_WX() {
    }
    /**
     * Reads status, msg and data in exactly the order writeToParcel wrote them.
     */
    protected Response_WX(Parcel in) {
        this.status = in.readInt();
        this.msg = in.readString();
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }
    /**
     * Must be public, static and named CREATOR for the Parcelable machinery to find it.
     */
    public static final Parcelable.Creator<Response_WX> CREATOR = new Parcelable.Creator<Response_WX>() {
        @Override
        public Response_WX createFromParcel(Parcel source) {
            return new Response_WX(source);
        }
        @Override
        public Response_WX[] newArray(int size) {
            return new Response_WX[size];
        }
    };


    public static class DataBean  implements Parcelable {
        public String accesstoken;
        public String uid;
        public int expires;
        public String username;
        public String nickname;
        public String intro;
        public String oa_id;
        public String type;
        public int isRegister;
        public String sex;
        public String user_sig;
        public String type_plus;
        public String oa_plus;
        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * Writes thirteen fields in a fixed order: Strings plus the two ints expires and
         * isRegister. The constructor below reads them back in that same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accesstoken);
            dest.writeString(this.uid);
            dest.writeInt(this.expires);
            dest.writeString(this.username);
            dest.writeString(this.nickname);
            dest.writeString(this.intro);
            dest.writeString(this.oa_id);
            dest.writeString(this.type);
            dest.writeInt(this.isRegister);
            dest.writeString(this.sex);
            dest.writeString(this.user_sig);
            dest.writeString(this.type_plus);
            dest.writeString(this.oa_plus);
        }
        public DataBean() {
        }
        /**
         * Any new field needs a read here and a write in writeToParcel at the matching position.
         */
        protected DataBean(Parcel in) {
            this.accesstoken = in.readString();
            this.uid = in.readString();
            this.expires = in.readInt();
            this.username = in.readString();
            this.nickname = in.readString();
            this.intro = in.readString();
            this.oa_id = in.readString();
            this.type = in.readString();
            this.isRegister = in.readInt();
            this.sex = in.readString();
            this.user_sig = in.readString();
            this.type_plus = in.readString();
            this.oa_plus = in.readString();
        }
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
