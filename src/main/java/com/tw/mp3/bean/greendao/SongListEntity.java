package com.tw.mp3.bean.greendao;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.cover.AudioCoverLoader;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A song list: a user's own list (type "LOCAL"), a collected online list (type "INTERNET") or one
 * of the built-in lists whose _id is fixed in Constants. Its music is linked through
 * JoinMusicList. The cover loader, the checked flag, the music relation and the DAO session live
 * only in memory and are never stored.
 */
public class SongListEntity implements Parcelable {
    /**
     * _id is the row key. The built-in lists use fixed values from Constants, and a null _id means
     * the list is not yet stored. id is a separate text column and not the key.
     */
    private Long _id;

    private String id; //歌单id
    private String name; //歌单名称
    private String pic; //封面图片
    private String pic_uri; //本地音乐封面
    private String long_pic;
    private String pics; //多张封面, 逗号分隔
    private String desc; //简介
    private String artist;
    private String artistid;
    private String artistType;
    private String artist_pic;
    private String date;
    private String type; //LOCAL 或 INTERNET
    private int resType;
    private String resFrom;
    private int len; //歌曲数
    private int sort;
    private int clickCount;

    /**
     * audioCover and isChecked are not database columns. isChecked is carried through a Parcel,
     * while audioCover is not.
     */
    private AudioCoverLoader audioCover;
    private boolean isChecked;

    /**
     * A null value means the relation has not been loaded yet, or has been reset.
     */
    private List<MusicEntity> musicEntities; //歌单音乐

    /**
 * Used to resolve relations
 */
    private transient DaoSession daoSession;

    /**
     * Used to rebuild a row from the database, with arguments in the DAO's column order.
     */
    public SongListEntity(Long _id, String id, String name, String pic, String pic_uri,
            String long_pic, String pics, String desc, String artist, String artistid,
            String artistType, String artist_pic, String date, String type, int resType,
            String resFrom, int len, int sort, int clickCount) {
        this._id = _id;
        this.id = id;
        this.name = name;
        this.pic = pic;
        this.pic_uri = pic_uri;
        this.long_pic = long_pic;
        this.pics = pics;
        this.desc = desc;
        this.artist = artist;
        this.artistid = artistid;
        this.artistType = artistType;
        this.artist_pic = artist_pic;
        this.date = date;
        this.type = type;
        this.resType = resType;
        this.resFrom = resFrom;
        this.len = len;
        this.sort = sort;
        this.clickCount = clickCount;
    }

    /**
     * Leaves _id null so that inserting it gets a generated id.
     */
    public SongListEntity() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic_uri() {
        return pic_uri;
    }

    public void setPic_uri(String pic_uri) {
        this.pic_uri = pic_uri;
    }

    public String getLong_pic() {
        return long_pic;
    }

    public void setLong_pic(String long_pic) {
        this.long_pic = long_pic;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getArtistid() {
        return artistid;
    }

    public void setArtistid(String artistid) {
        this.artistid = artistid;
    }

    public String getArtistType() {
        return artistType;
    }

    public void setArtistType(String artistType) {
        this.artistType = artistType;
    }

    public String getArtist_pic() {
        return artist_pic;
    }

    public void setArtist_pic(String artist_pic) {
        this.artist_pic = artist_pic;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getResFrom() {
        return resFrom;
    }

    public void setResFrom(String resFrom) {
        this.resFrom = resFrom;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public AudioCoverLoader getAudioCover() {
        return audioCover;
    }

    public void setAudioCover(AudioCoverLoader audioCover) {
        this.audioCover = audioCover;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
 * To-many relationship, resolved on first access (and after reset).
 * Changes to to-many relations are not persisted, make changes to the target entity.
 */
    public List<MusicEntity> getMusicEntities() {
        // The list is queried once and then cached. Later JoinMusicList changes are not seen until
        // resetMusicEntities clears the cache. An entity with no session attached throws instead
        // of querying.
        if (musicEntities == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MusicEntityDao targetDao = daoSession.getMusicEntityDao();
            // The query runs outside the lock, so the monitor is not held during database work. If
            // two threads race, the first to enter the block keeps its list and the other result
            // is dropped, so both callers return the same instance.
            List<MusicEntity> musicEntitiesNew = targetDao._querySongListEntity_MusicEntities(_id);
            synchronized (this) {
                if (musicEntities == null) {
                    musicEntities = musicEntitiesNew;
                }
            }
        }
        return musicEntities;
    }

    /**
 * Resets a to-many relationship, making the next get call to query for a fresh result.
 */
    public synchronized void resetMusicEntities() {
        // Synchronized on the same monitor as the check in getMusicEntities, so a reset cannot
        // interleave with that assignment.
        musicEntities = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in SongListEntity(Parcel) field for field.
     * audioCover and musicEntities are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong cannot carry null, so a marker byte first records whether _id is present. The
        // constructor reads that byte before deciding to read the long.
        if (this._id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this._id);
        }
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.pic_uri);
        dest.writeString(this.long_pic);
        dest.writeString(this.pics);
        dest.writeString(this.desc);
        dest.writeString(this.artist);
        dest.writeString(this.artistid);
        dest.writeString(this.artistType);
        dest.writeString(this.artist_pic);
        dest.writeString(this.date);
        dest.writeString(this.type);
        dest.writeInt(this.resType);
        dest.writeString(this.resFrom);
        dest.writeInt(this.len);
        dest.writeInt(this.sort);
        dest.writeInt(this.clickCount);
        // isChecked is written even though it is not stored in the database, so a selection
        // survives being passed through a Parcel.
        dest.writeByte((byte) (this.isChecked ? 1 : 0));
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; one field out of place
     * shifts every later read. The copy has no DAO session, so its getMusicEntities throws until
     * it is attached.
     */
    public SongListEntity(Parcel in) {
        if (in.readByte() == 0) {
            this._id = null;
        } else {
            this._id = in.readLong();
        }
        this.id = in.readString();
        this.name = in.readString();
        this.pic = in.readString();
        this.pic_uri = in.readString();
        this.long_pic = in.readString();
        this.pics = in.readString();
        this.desc = in.readString();
        this.artist = in.readString();
        this.artistid = in.readString();
        this.artistType = in.readString();
        this.artist_pic = in.readString();
        this.date = in.readString();
        this.type = in.readString();
        this.resType = in.readInt();
        this.resFrom = in.readString();
        this.len = in.readInt();
        this.sort = in.readInt();
        this.clickCount = in.readInt();
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<SongListEntity> CREATOR = new Creator<SongListEntity>() {
        @Override
        public SongListEntity createFromParcel(Parcel source) {
            return new SongListEntity(source);
        }

        @Override
        public SongListEntity[] newArray(int size) {
            return new SongListEntity[size];
        }
    };

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // SongListEntityDao.attachEntity calls this with its own session, which is null when that
        // DAO was built without one.
        this.daoSession = daoSession;
    }
}
