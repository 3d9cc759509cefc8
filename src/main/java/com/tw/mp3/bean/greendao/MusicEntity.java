/*
 * Holds one song's metadata, playback statistics, download state and UI flags, and stores it
 * through a greenDAO session. It is also passed between Android components as a Parcelable. The
 * field-by-field parcel writer and the Parcel constructor must read and write the same fields in
 * the same order. For the active methods (delete, refresh, update) and the lazy song-list relation
 * to work, the DAO session must first be attached through __setDaoSession. The adapter library
 * picks the list view type from getItemType, which returns is_mv.
 */
package com.tw.mp3.bean.greendao;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.cover.AudioCoverLoader;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * Implements Parcelable so instances can travel in Intents and Bundles, and MultiItemEntity so a
 * multi-type list adapter can choose a layout per row.
 */
public class MusicEntity implements Parcelable,MultiItemEntity {
    /**
     * Database primary key, kept as a nullable Long so a null value marks a row not yet stored. It
     * is also the key used to look up the related song lists.
     */
    private Long _id;

    private String albumId; //专辑id
    private String title; //音乐名称
    private String author; //歌手名
    private String authorId; //歌手id
    private String authorType; //作者的类型
    private String id; //音乐id
    private String pic; //封面图片
    private String lrc; //歌词
    /**
     * Set only through setAudioCover. Neither the full constructor nor the parcel methods touch
     * it, so it is null after a database load or an unparcel.
     */
    private AudioCoverLoader audioCover; //本地音乐专辑封面
    private String album; //所属专辑名称
    private String mus_school; //歌手风格
    private String publish_date; //发表时间 2016-06-07 16:12:07
    private String created_at; //创建时间  1465287127
    /**
     * Kept as a String rather than a boolean, so callers compare its text value.
     */
    private String is_my; 
    private String url; //播放地址
    private String path;
    private String desc; //简介
    private String fileName;
    private boolean isLocalSonglist; //本地音乐是否在歌单列表里面

    private long fileSize;
    private boolean isChecked;

    private boolean isDownload;
    private boolean isDownloadSuccess;
    private boolean isLocalMusic;
    /**
     * Stored as text, not a number, and carried through the parcel as a String.
     */
    private String progress;

    private int sort;

    private int weekPlayCount; //一周内的播放次数
    private int monthPlayCount; //一月内的播放次数
    private long lastPlayTime;

    /**
     * A LinkedHashMap keeps keys in insertion order, so iterating it returns days in the order
     * they were added. It is not written to the parcel, so an unparcelled copy has it null.
     */
    private LinkedHashMap<String, Integer> daysPlayCount;       //每天的播放次数

    private String country;

    private String time; //本地音乐歌曲时常

    private long likecount; //喜欢次数

    /**
     * Doubles as the adapter item type returned by getItemType. Changing its value therefore
     * changes which row layout is used.
     */
    private int is_mv;  // mv 是，否，在线未否

    /**
     * Only settable through setStartDownload. It is carried through the parcel but is not a
     * constructor argument.
     */
    private boolean isStartDownload;
    /**
     * Cache for the lazily loaded relation: null means not yet loaded or reset. It is not
     * parcelled, so a copy rebuilt from a Parcel reloads it from the DAO on first access.
     */
    private List<SongListEntity> songListEntities; //歌单音乐

    @Override
    public int getItemType() {
        // Returns is_mv unchanged. Every distinct is_mv value must have a layout registered with
        // the adapter.
        return is_mv;
    }

    /**
 * Used to resolve relations
 */
    private transient DaoSession daoSession;

    /**
 * Used for active entity operations.
 */
    private transient MusicEntityDao myDao;

    /**
     * Full-field constructor used when building an entity from stored columns. It leaves
     * audioCover, isChecked, isStartDownload and songListEntities at their defaults, and the
     * entity stays detached until __setDaoSession is called.
     */
    public MusicEntity(Long _id, String albumId, String title, String author,
            String authorId, String authorType, String id, String pic,
            String lrc, String album, String mus_school, String publish_date,
            String created_at, String is_my, String url, String path,
            String desc, String fileName, boolean isLocalSonglist,
            long fileSize, boolean isDownload, boolean isDownloadSuccess,
            boolean isLocalMusic, String progress, int sort,
            LinkedHashMap<String, Integer> daysPlayCount, int weekPlayCount,
            int monthPlayCount, long lastPlayTime, String country, String time,
            long likecount, int is_mv) {
        this._id = _id;
        this.albumId = albumId;
        this.title = title;
        this.author = author;
        this.authorId = authorId;
        this.authorType = authorType;
        this.id = id;
        this.pic = pic;
        this.lrc = lrc;
        this.album = album;
        this.mus_school = mus_school;
        this.publish_date = publish_date;
        this.created_at = created_at;
        this.is_my = is_my;
        this.url = url;
        this.path = path;
        this.desc = desc;
        this.fileName = fileName;
        this.isLocalSonglist = isLocalSonglist;
        this.fileSize = fileSize;
        this.isDownload = isDownload;
        this.isDownloadSuccess = isDownloadSuccess;
        this.isLocalMusic = isLocalMusic;
        this.progress = progress;
        this.sort = sort;
        this.daysPlayCount = daysPlayCount;
        this.weekPlayCount = weekPlayCount;
        this.monthPlayCount = monthPlayCount;
        this.lastPlayTime = lastPlayTime;
        this.country = country;
        this.time = time;
        this.likecount = likecount;
        this.is_mv = is_mv;
    }

    /**
     * No-arg constructor. Every field keeps its Java default: null references, false, and zero
     * numbers.
     */
    public MusicEntity() {
    }

    /**
     * Returns the stored map itself rather than a copy, so changes made through it alter this
     * entity. It may be null, for example after an unparcel.
     */
    public LinkedHashMap<String, Integer> getDaysPlayCount() {

        return daysPlayCount;
    }

    public void setDaysPlayCount(LinkedHashMap<String, Integer> daysPlayCount) {
        this.daysPlayCount = daysPlayCount;
    }

    public int getWeekPlayCount() {

        return weekPlayCount;
    }

    public void setWeekPlayCount(int weekPlayCount) {
        this.weekPlayCount = weekPlayCount;
    }

    public int getMonthPlayCount() {

        return monthPlayCount;
    }

    public void setMonthPlayCount(int monthPlayCount) {
        this.monthPlayCount = monthPlayCount;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }


    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public boolean isStartDownload() {
        return isStartDownload;
    }

    public void setStartDownload(boolean startDownload) {
        isStartDownload = startDownload;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public AudioCoverLoader getAudioCover() {
        return audioCover;
    }

    public void setAudioCover(AudioCoverLoader audioCover) {
        this.audioCover = audioCover;
    }

    public boolean getIsLocalMusic() {
        return isLocalMusic;
    }

    public void setIsLocalMusic(boolean localMusic) {
        isLocalMusic = localMusic;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public boolean getIsLocalSonglist() {
        return isLocalSonglist;
    }

    public void setIsLocalSonglist(boolean localSonglist) {
        isLocalSonglist = localSonglist;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean getIsDownloadSuccess() {
        return isDownloadSuccess;
    }

    public void setIsDownloadSuccess(boolean downloadSuccess) {
        isDownloadSuccess = downloadSuccess;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(boolean download) {
        isDownload = download;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorType() {
        return authorType;
    }

    public void setAuthorType(String authorType) {
        this.authorType = authorType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLrc() {
        return lrc;
    }

    public void setLrc(String lrc) {
        this.lrc = lrc;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getMus_school() {
        return mus_school;
    }

    public void setMus_school(String mus_school) {
        this.mus_school = mus_school;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getIs_my() {
        return is_my;
    }

    public void setIs_my(String is_my) {
        this.is_my = is_my;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }



    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getLikecount() {
        return likecount;
    }

    public void setLikecount(long likecount) {
        this.likecount = likecount;
    }

    public int getIs_mv() {
        return is_mv;
    }

    public void setIs_mv(int is_mv) {
        this.is_mv = is_mv;
    }

    /**
 * To-many relationship, resolved on first access (and after reset).
 * Changes to to-many relations are not persisted, make changes to the target entity.
 */
    public List<SongListEntity> getSongListEntities() {
        // The lazy load runs only while the cache is empty. A loaded list is returned again
        // without a query until resetSongListEntities clears it.
        if (songListEntities == null) {
            final DaoSession daoSession = this.daoSession;
            // An entity made with new or unparcelled has no session, so the first access throws
            // instead of returning an empty list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SongListEntityDao targetDao = daoSession.getSongListEntityDao();
            List<SongListEntity> songListEntitiesNew = targetDao
                    ._queryMusicEntity_SongListEntities(_id);
            // Two threads can both run the query. The second check under the lock keeps only the
            // first result, and the later thread's list is dropped.
            synchronized (this) {
                if (songListEntities == null) {
                    songListEntities = songListEntitiesNew;
                }
            }
        }
        // Later changes to the returned list are not saved; changes must be made on the
        // SongListEntity rows themselves.
        return songListEntities;
    }

    /**
 * Resets a to-many relationship, making the next get call to query for a fresh result.
 */
    public synchronized void resetSongListEntities() {
        // Synchronized on the same lock as the lazy load, so a reset cannot interleave with
        // storing a freshly queried list.
        songListEntities = null;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A marker byte records whether _id is present: 0 for null, 1 followed by the long. A
        // Parcel long has no null, so this lets a missing id come back as null rather than 0.
        if (this._id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(this._id);
        }
        // Strings go straight through writeString, which also carries null values.
        dest.writeString(this.albumId);
        dest.writeString(this.title);
        dest.writeString(this.author);
        dest.writeString(this.authorId);
        dest.writeString(this.authorType);
        dest.writeString(this.id);
        dest.writeString(this.pic);
        dest.writeString(this.lrc);
        dest.writeString(this.album);
        dest.writeString(this.mus_school);
        dest.writeString(this.publish_date);
        dest.writeString(this.created_at);
        dest.writeString(this.is_my);
        dest.writeString(this.url);
        dest.writeString(this.path);
        dest.writeString(this.desc);
        dest.writeString(this.fileName);
        // Booleans are written as single bytes, 1 for true and 0 for false, and read back as "byte
        // != 0".
        dest.writeByte((byte) (this.isLocalSonglist ? 1 : 0));
        dest.writeLong(this.fileSize);
        dest.writeByte((byte) (this.isDownload ? 1 : 0));
        dest.writeByte((byte) (this.isDownloadSuccess ? 1 : 0));
        dest.writeByte((byte) (this.isLocalMusic ? 1 : 0));
        dest.writeString(this.progress);
        dest.writeInt(this.sort);
        dest.writeInt(this.weekPlayCount);
        dest.writeInt(this.monthPlayCount);
        dest.writeLong(this.lastPlayTime);
        dest.writeString(this.country);
        dest.writeString(this.time);
        dest.writeLong(this.likecount);
        // is_mv travels as an int, so the item type survives the parcel.
        dest.writeInt(this.is_mv);
        dest.writeByte((byte) (this.isStartDownload ? 1 : 0));
        // Nothing after this point is written. audioCover, daysPlayCount, songListEntities and the
        // DAO fields are left out, so this order must stay in step with the Parcel constructor.
        dest.writeByte((byte) (this.isChecked ? 1 : 0));
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field on one side alone shifts every later read.
     */
    public MusicEntity(Parcel in) {
        // Reads the presence byte first. 0 gives a null _id, and any other value means a long
        // follows.
        if (in.readByte() == 0) {
            this._id = null;
        } else {
            this._id = in.readLong();
        }
        this.albumId = in.readString();
        this.title = in.readString();
        this.author = in.readString();
        this.authorId = in.readString();
        this.authorType = in.readString();
        this.id = in.readString();
        this.pic = in.readString();
        this.lrc = in.readString();
        this.album = in.readString();
        this.mus_school = in.readString();
        this.publish_date = in.readString();
        this.created_at = in.readString();
        this.is_my = in.readString();
        this.url = in.readString();
        this.path = in.readString();
        this.desc = in.readString();
        this.fileName = in.readString();
        // Any non-zero byte means true, matching the 1 written for true.
        this.isLocalSonglist = in.readByte() != 0;
        this.fileSize = in.readLong();
        this.isDownload = in.readByte() != 0;
        this.isDownloadSuccess = in.readByte() != 0;
        this.isLocalMusic = in.readByte() != 0;
        this.progress = in.readString();
        this.sort = in.readInt();
        this.weekPlayCount = in.readInt();
        this.monthPlayCount = in.readInt();
        this.lastPlayTime = in.readLong();
        this.country = in.readString();
        this.time = in.readString();
        this.likecount = in.readLong();
        this.is_mv = in.readInt();
        this.isStartDownload = in.readByte() != 0;
        // The last value read is isChecked, matching the last value written. Fields that are not
        // parcelled keep their defaults.
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android requires a public static CREATOR field to rebuild Parcelable objects. It delegates
     * to the Parcel constructor.
     */
    public static final Creator<MusicEntity> CREATOR = new Creator<MusicEntity>() {
        @Override
        public MusicEntity createFromParcel(Parcel source) {
            return new MusicEntity(source);
        }

        @Override
        public MusicEntity[] newArray(int size) {
            // Allocates an array of the requested size with null elements, as required for
            // unparcelling arrays.
            return new MusicEntity[size];
        }
    };

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Attaching a session enables the lazy relation and the delete, refresh and update calls.
        this.daoSession = daoSession;
        // Passing null detaches the entity by clearing both the session and its DAO. After that,
        // the active methods throw DaoException.
        myDao = daoSession != null ? daoSession.getMusicEntityDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Fails fast with DaoException when no session is attached, rather than failing on a null
        // DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes this entity's row through the attached DAO.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Same session check as delete. Without it, a detached entity would fail on a null DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this entity's fields from its stored row, replacing unsaved changes to them.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Same session check again, so every active call needs __setDaoSession first.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes this entity's current field values to its existing row through the attached DAO.
        myDao.update(this);
    }


}
