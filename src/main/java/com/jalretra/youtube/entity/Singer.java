/*
 * Data object for a singer, filled by Gson from JSON and usable as an Android Parcelable. The
 * annotated fields take their values from the JSON keys shown. The Parcel constructor reads the
 * seven fields back in exactly the order writeToParcel writes them, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.jalretra.youtube.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Singer implements Parcelable {
    @SerializedName("singer_id")
    private String singerId;
    @SerializedName("name")
    private String name;
    @SerializedName("pic")
    private String picUrl;
    @SerializedName("len")
    private int length;

    /**
     * These fields have no SerializedName, so Gson matches them by field name.
     */
    public String nickname;
    public String bio;

    public String intro;

    public String getSingerId() {
        return singerId;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setSingerId(String singerId) {
        this.singerId = singerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public static final Parcelable.Creator<Singer> CREATOR = new Parcelable.Creator<Singer>() {
        public Singer createFromParcel(Parcel source) {
            return new Singer(source);
        }

        public Singer[] newArray(int size) {
            return new Singer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Write order is length, name, singerId, nickname, picUrl, bio, intro; changing it without
        // changing the constructor below makes every later field read the wrong value.
        dest.writeInt(length);
        dest.writeString(name);
        dest.writeString(singerId);
        dest.writeString(nickname);
        dest.writeString(picUrl);
        dest.writeString(bio);
        dest.writeString(intro);
    }

    public Singer(Parcel mParcel) {

        length=mParcel.readInt();
        name=mParcel.readString();
        singerId=mParcel.readString();
        nickname=mParcel.readString();
        picUrl=mParcel.readString();
        bio=mParcel.readString();
        intro=mParcel.readString();
    }

    /**
     * No-argument constructor, which Gson uses when building instances from JSON.
     */
    public Singer(){

    }
}
