/*
 * Carries a list record (name, picture links, text fields, two integers and a list of MusicEntity
 * tracks) that Android components can pass as a Parcelable. writeToParcel flattens the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must change together.
 */
package com.tw.mp3.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

/**
 * 排行榜列表
 */
public class LeaderBoardEntity implements Parcelable {

    private String name;
    private String pic;
    private String id;
    private String long_pic;
    private String desc;
    private String artist;
    private String date;
    private int len;
    private int resType;
    private List<MusicEntity> data;

    /**
     * Reads seven strings, then len and resType, then the track list; a field added or moved here
     * without the matching change in writeToParcel would shift every later read.
     */
    public LeaderBoardEntity(Parcel in) {
        name = in.readString();
        pic = in.readString();
        id = in.readString();
        long_pic = in.readString();
        desc = in.readString();
        artist = in.readString();
        date = in.readString();
        len = in.readInt();
        resType = in.readInt();
        // Rebuilds the list with MusicEntity.CREATOR, so the element type must stay Parcelable and
        // match the writeTypedList call.
        data = in.createTypedArrayList(MusicEntity.CREATOR);
    }

    /**
     * Android looks up this public static field by name to recreate instances; newArray only
     * allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<LeaderBoardEntity> CREATOR = new Parcelable.Creator<LeaderBoardEntity>() {
        @Override
        public LeaderBoardEntity createFromParcel(Parcel in) {
            return new LeaderBoardEntity(in);
        }

        @Override
        public LeaderBoardEntity[] newArray(int size) {
            return new LeaderBoardEntity[size];
        }
    };

    public String getArtist() {
        return artist;
    }

    public List<MusicEntity> getData() {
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

    public void setData(List<MusicEntity> data) {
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
        // Writes the tracks last, matching the final read in the constructor.
        dest.writeTypedList(data);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
