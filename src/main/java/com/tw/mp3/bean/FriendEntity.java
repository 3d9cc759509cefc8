/*
 * Parcelable record of one friend entry: author and content strings, nullable like, comment and
 * liked counts, profile fields of the poster, and four nested entities, two MusicEntity and two
 * SongListEntity. The Parcel constructor and writeToParcel must walk the fields in the same order,
 * which differs from the declaration order, and each of the three Integer fields travels with a
 * presence byte so null survives the round trip.
 */
package com.tw.mp3.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

/**
 * 好友
 */

public class FriendEntity implements Parcelable {

    private String authorid;
    private String id;
    private String time;
    private String pics;
    private String content;
    private String type;
    /**
     * Integer rather than int so a missing count can be null; see the presence byte in
     * writeToParcel.
     */
    private Integer like;
    private Integer comment;
    private String name;
    private String logo;
    private String mediaid;
    /**
     * mus_data and mv_data share the MusicEntity type, as sys_data and create_data share
     * SongListEntity; each of the four may be null.
     */
    private MusicEntity mus_data;
    private MusicEntity mv_data;
    private SongListEntity sys_data;
    private SongListEntity create_data;
    private Integer liked;
    /**
     * Plain ints, so sex and jump_home are written without a presence byte and never come back as
     * null.
     */
    private int sex;
    private String signature;
    private int jump_home;

    /**
     * No no-argument constructor is declared; this one reads in writeToParcel's order: authorid,
     * time, like, comment, content, pics, mediaid, type, liked, id, logo, sex, signature, name,
     * jump_home, then the four nested objects.
     */
    public FriendEntity(Parcel in) {
        authorid = in.readString();
        time = in.readString();
        // A 0 byte means null was written and no int follows; any other byte means an int follows.
        // Example: like = 5 is written as byte 1 then 5 and read back as 5.
        if (in.readByte() == 0) {
            like = null;
        } else {
            like = in.readInt();
        }
        if (in.readByte() == 0) {
            comment = null;
        } else {
            comment = in.readInt();
        }
        content = in.readString();
        pics = in.readString();
        mediaid = in.readString();
        type = in.readString();
        if (in.readByte() == 0) {
            liked = null;
        } else {
            liked = in.readInt();
        }
        id = in.readString();
        logo = in.readString();
        sex = in.readInt();
        signature = in.readString();
        name = in.readString();
        jump_home = in.readInt();
        // Each nested object is read with its class's loader; a null written by writeParcelable
        // comes back as null.
        mus_data = in.readParcelable(MusicEntity.class.getClassLoader());
        mv_data = in.readParcelable(MusicEntity.class.getClassLoader());
        sys_data = in.readParcelable(SongListEntity.class.getClassLoader());
        create_data = in.readParcelable(SongListEntity.class.getClassLoader());
    }


    public String getAuthorid() {
        return authorid;
    }

    public Integer getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public SongListEntity getCreate_data() {
        return create_data;
    }

    public String getId() {
        return id;
    }

    public int getJump_home() {
        return jump_home;
    }

    public Integer getLike() {
        return like;
    }

    public Integer getLiked() {
        return liked;
    }

    public String getLogo() {
        return logo;
    }

    public String getMediaid() {
        return mediaid;
    }

    public MusicEntity getMus_data() {
        return mus_data;
    }

    public MusicEntity getMv_data() {
        return mv_data;
    }

    public String getName() {
        return name;
    }

    public String getPics() {
        return pics;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public SongListEntity getSys_data() {
        return sys_data;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public void setComment(Integer comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_data(SongListEntity create_data) {
        this.create_data = create_data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJump_home(int jump_home) {
        this.jump_home = jump_home;
    }

    public void setLike(Integer like) {
        this.like = like;
    }

    public void setLiked(Integer liked) {
        this.liked = liked;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMediaid(String mediaid) {
        this.mediaid = mediaid;
    }

    public void setMus_data(MusicEntity mus_data) {
        this.mus_data = mus_data;
    }

    public void setMv_data(MusicEntity mv_data) {
        this.mv_data = mv_data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSys_data(SongListEntity sys_data) {
        this.sys_data = sys_data;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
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
        dest.writeString(authorid);
        dest.writeString(time);
        // The presence byte goes before the value so the reader knows whether to consume an int;
        // without it every later field would shift.
        if (like == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(like);
        }
        if (comment == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(comment);
        }
        dest.writeString(content);
        dest.writeString(pics);
        dest.writeString(mediaid);
        dest.writeString(type);
        if (liked == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(liked);
        }
        // id is written after liked, not beside authorid as declared, and the constructor reads it
        // at that same position.
        dest.writeString(id);
        dest.writeString(logo);
        dest.writeInt(sex);
        dest.writeString(signature);
        dest.writeString(name);
        dest.writeInt(jump_home);
        // writeParcelable stores each object's class name with its data, which lets readParcelable
        // rebuild the right type, and passing flags on keeps the caller's write options.
        dest.writeParcelable(mus_data, flags);
        dest.writeParcelable(mv_data, flags);
        dest.writeParcelable(sys_data, flags);
        dest.writeParcelable(create_data, flags);
    }

    /**
     * Framework entry point that rebuilds a FriendEntity from a Parcel; newArray allocates an
     * array of nulls.
     */
    public static final Creator<FriendEntity> CREATOR = new Creator<FriendEntity>() {
        @Override
        public FriendEntity createFromParcel(Parcel in) {
            return new FriendEntity(in);
        }

        @Override
        public FriendEntity[] newArray(int size) {
            return new FriendEntity[size];
        }
    };
}
