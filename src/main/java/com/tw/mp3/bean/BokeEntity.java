/*
 * Parcelable holder for one podcast entry: seven strings, two ints and a list of SongListEntity
 * items, passed between Android components by writing the fields in a fixed order and reading them
 * back in that same order.
 */
package com.tw.mp3.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

/**
 * 播客
 */
public class BokeEntity implements Parcelable {

    private String name;
    private String pic;
    private String id;
    private String long_pic;
    private String desc;
    private String artist;
    private String date;
    private int len;
    private int resType;
    /**
     * Written as a typed list and rebuilt with SongListEntity.CREATOR, so every item must be a
     * Parcelable SongListEntity.
     */
    private List<SongListEntity> data;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order in one
     * method but not the other shifts every later read, e.g. swapping pic and id would put the id
     * into pic.
     */
    public BokeEntity(Parcel in) {
        name = in.readString();
        pic = in.readString();
        id = in.readString();
        long_pic = in.readString();
        desc = in.readString();
        artist = in.readString();
        date = in.readString();
        len = in.readInt();
        resType = in.readInt();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        data = in.createTypedArrayList(SongListEntity.CREATOR);
    }

    public String getArtist() {
        return artist;
    }

    public List<SongListEntity> getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public int getLen() {
        return len;
    }

    public String getLong_pic() {
        return long_pic;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getResType() {
        return resType;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setData(List<SongListEntity> data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setLong_pic(String long_pic) {
        this.long_pic = long_pic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pic);
        dest.writeString(id);
        dest.writeString(long_pic);
        dest.writeString(desc);
        dest.writeString(artist);
        dest.writeString(date);
        dest.writeInt(len);
        dest.writeInt(resType);
        dest.writeTypedList(data);
    }

    /**
     * Used by the framework to rebuild instances through the Parcel constructor; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<BokeEntity> CREATOR = new Creator<BokeEntity>() {
        @Override
        public BokeEntity createFromParcel(Parcel in) {
            return new BokeEntity(in);
        }

        @Override
        public BokeEntity[] newArray(int size) {
            return new BokeEntity[size];
        }
    };
}
