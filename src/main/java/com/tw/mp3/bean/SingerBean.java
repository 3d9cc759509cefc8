/*
 * Carries a name, picture link, singer_id and an integer len, and is Parcelable so Android
 * components can pass it. writeToParcel writes the three strings and then len, and the Parcel
 * constructor, reached through CREATOR, reads them back in that exact order.
 */
package com.tw.mp3.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SingerBean implements Parcelable {
    private String name;
    private String pic;
    private String singer_id;
    private int len;

    /**
     * Its reads must mirror writeToParcel field for field; reordering either side shifts values
     * into the wrong fields.
     */
    public SingerBean(Parcel parcel) {
        name = parcel.readString();
        pic = parcel.readString();
        singer_id = parcel.readString();
        len = parcel.readInt();
    }

    /**
     * Android finds this public static field by name; newArray only allocates an empty array.
     */
    public static final Creator<SingerBean> CREATOR = new Creator<SingerBean>() {
        @Override
        public SingerBean createFromParcel(Parcel in) {
            return new SingerBean(in);
        }

        @Override
        public SingerBean[] newArray(int size) {
            return new SingerBean[size];
        }
    };

    public int getLen() {
        return len;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getSinger_id() {
        return singer_id;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSinger_id(String singer_id) {
        this.singer_id = singer_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pic);
        dest.writeString(singer_id);
        dest.writeInt(len);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
