/*
 * Maps MusicEntity objects to rows of the MUSIC_ENTITY SQLite table for greenDAO's AbstractDao,
 * which calls these hooks while inserting, updating and loading. bindValues writes entity fields
 * into statement parameters in column order. readEntity and readKey rebuild entities from cursor
 * rows starting at a given column offset, and updateKeyAfterInsert copies the generated row id
 * back into the entity. The daysPlayCount map is stored as JSON text through one shared
 * MusicPlayConverter. All methods depend on one column layout: the Properties ordinals, the CREATE
 * TABLE order, the bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal) must stay
 * aligned.
 */
package com.tw.mp3.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "MUSIC_ENTITY".
*/
public class MusicEntityDao extends AbstractDao<MusicEntity, Long> {

    /**
     * Matches the quoted table name written literally in createTable and dropTable, so renaming
     * one without the others separates the DAO from its table.
     */
    public static final String TABLENAME = "MUSIC_ENTITY";

    /**
     * Properties of entity MusicEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the only property flagged as primary key (fourth argument true). Its ordinal 0 is
         * the cursor offset of the key and, plus one, the bind index 1.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property AlbumId = new Property(1, String.class, "albumId", false, "ALBUM_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(3, String.class, "author", false, "AUTHOR");
        public final static Property AuthorId = new Property(4, String.class, "authorId", false, "AUTHOR_ID");
        public final static Property AuthorType = new Property(5, String.class, "authorType", false, "AUTHOR_TYPE");
        /**
         * Id is a TEXT column separate from the numeric _id key, and createTable declares it
         * UNIQUE.
         */
        public final static Property Id = new Property(6, String.class, "id", false, "ID");
        public final static Property Pic = new Property(7, String.class, "pic", false, "PIC");
        public final static Property Lrc = new Property(8, String.class, "lrc", false, "LRC");
        public final static Property Album = new Property(9, String.class, "album", false, "ALBUM");
        public final static Property Mus_school = new Property(10, String.class, "mus_school", false, "MUS_SCHOOL");
        public final static Property Publish_date = new Property(11, String.class, "publish_date", false, "PUBLISH_DATE");
        public final static Property Created_at = new Property(12, String.class, "created_at", false, "CREATED_AT");
        public final static Property Is_my = new Property(13, String.class, "is_my", false, "IS_MY");
        public final static Property Url = new Property(14, String.class, "url", false, "URL");
        public final static Property Path = new Property(15, String.class, "path", false, "PATH");
        public final static Property Desc = new Property(16, String.class, "desc", false, "DESC");
        public final static Property FileName = new Property(17, String.class, "fileName", false, "FILE_NAME");
        /**
         * Boolean properties are stored as INTEGER. bindValues writes 1L for true and 0L for
         * false, and readEntity treats any nonzero value as true.
         */
        public final static Property IsLocalSonglist = new Property(18, boolean.class, "isLocalSonglist", false, "IS_LOCAL_SONGLIST");
        public final static Property FileSize = new Property(19, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property IsDownload = new Property(20, boolean.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property IsDownloadSuccess = new Property(21, boolean.class, "isDownloadSuccess", false, "IS_DOWNLOAD_SUCCESS");
        public final static Property IsLocalMusic = new Property(22, boolean.class, "isLocalMusic", false, "IS_LOCAL_MUSIC");
        public final static Property Progress = new Property(23, String.class, "progress", false, "PROGRESS");
        public final static Property Sort = new Property(24, int.class, "sort", false, "SORT");
        /**
         * The column holds the JSON text produced by MusicPlayConverter, while the entity field is
         * a LinkedHashMap, so the conversion happens in bindValues and readEntity.
         */
        public final static Property DaysPlayCount = new Property(25, String.class, "daysPlayCount", false, "DAYS_PLAY_COUNT");
        public final static Property WeekPlayCount = new Property(26, int.class, "weekPlayCount", false, "WEEK_PLAY_COUNT");
        public final static Property MonthPlayCount = new Property(27, int.class, "monthPlayCount", false, "MONTH_PLAY_COUNT");
        public final static Property LastPlayTime = new Property(28, long.class, "lastPlayTime", false, "LAST_PLAY_TIME");
        public final static Property Country = new Property(29, String.class, "country", false, "COUNTRY");
        public final static Property Time = new Property(30, String.class, "time", false, "TIME");
        public final static Property Likecount = new Property(31, long.class, "likecount", false, "LIKECOUNT");
        public final static Property Is_mv = new Property(32, int.class, "is_mv", false, "IS_MV");
    }

    /**
     * One converter is used in both directions, so the JSON that bindValues writes for
     * daysPlayCount is the same format that readEntity parses back.
     */
    private final MusicPlayConverter daysPlayCountConverter = new MusicPlayConverter();

    /**
     * Stays null when the one-argument constructor builds the DAO, and attachEntity then passes
     * null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first _querySongListEntity_MusicEntities call and reused afterwards; the
     * check and build are guarded by synchronizing on this DAO.
     */
    private Query<MusicEntity> songListEntity_MusicEntitiesQuery;

    public MusicEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session in its own field as well as passing it to the superclass, because
     * attachEntity hands this field to every attached entity.
     */
    public MusicEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this for a table that already exists leaves it and its
        // rows untouched; with false, SQLite rejects the second CREATE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitives are NOT NULL because bindValues always binds them and
        // readEntity reads them without an isNull check. Object columns stay nullable. ID is
        // UNIQUE, so a second row with the same non-null id violates the constraint, while SQLite
        // still allows several rows whose ID is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ALBUM_ID\" TEXT," + // 1: albumId
                "\"TITLE\" TEXT," + // 2: title
                "\"AUTHOR\" TEXT," + // 3: author
                "\"AUTHOR_ID\" TEXT," + // 4: authorId
                "\"AUTHOR_TYPE\" TEXT," + // 5: authorType
                "\"ID\" TEXT UNIQUE ," + // 6: id
                "\"PIC\" TEXT," + // 7: pic
                "\"LRC\" TEXT," + // 8: lrc
                "\"ALBUM\" TEXT," + // 9: album
                "\"MUS_SCHOOL\" TEXT," + // 10: mus_school
                "\"PUBLISH_DATE\" TEXT," + // 11: publish_date
                "\"CREATED_AT\" TEXT," + // 12: created_at
                "\"IS_MY\" TEXT," + // 13: is_my
                "\"URL\" TEXT," + // 14: url
                "\"PATH\" TEXT," + // 15: path
                "\"DESC\" TEXT," + // 16: desc
                "\"FILE_NAME\" TEXT," + // 17: fileName
                "\"IS_LOCAL_SONGLIST\" INTEGER NOT NULL ," + // 18: isLocalSonglist
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 19: fileSize
                "\"IS_DOWNLOAD\" INTEGER NOT NULL ," + // 20: isDownload
                "\"IS_DOWNLOAD_SUCCESS\" INTEGER NOT NULL ," + // 21: isDownloadSuccess
                "\"IS_LOCAL_MUSIC\" INTEGER NOT NULL ," + // 22: isLocalMusic
                "\"PROGRESS\" TEXT," + // 23: progress
                "\"SORT\" INTEGER NOT NULL ," + // 24: sort
                "\"DAYS_PLAY_COUNT\" TEXT," + // 25: daysPlayCount
                "\"WEEK_PLAY_COUNT\" INTEGER NOT NULL ," + // 26: weekPlayCount
                "\"MONTH_PLAY_COUNT\" INTEGER NOT NULL ," + // 27: monthPlayCount
                "\"LAST_PLAY_TIME\" INTEGER NOT NULL ," + // 28: lastPlayTime
                "\"COUNTRY\" TEXT," + // 29: country
                "\"TIME\" TEXT," + // 30: time
                "\"LIKECOUNT\" INTEGER NOT NULL ," + // 31: likecount
                "\"IS_MV\" INTEGER NOT NULL );"); // 32: is_mv
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that isn't there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MusicEntity entity) {
        // A statement can be reused for several entities. Null fields below are skipped rather
        // than bound, so without this clear they would keep the previous entity's values. Cleared
        // parameters are bound as NULL.
        stmt.clearBindings();
 
        // _id is bound only when set. When it is left NULL, the INTEGER PRIMARY KEY AUTOINCREMENT
        // column gets a new row id on insert, and updateKeyAfterInsert then stores that id in the
        // entity.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(2, albumId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }
 
        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(5, authorId);
        }
 
        String authorType = entity.getAuthorType();
        if (authorType != null) {
            stmt.bindString(6, authorType);
        }
 
        // Parameter indexes are the property ordinal plus one because statement parameters count
        // from 1. For example, id has ordinal 6 and binds at 7.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(7, id);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(8, pic);
        }
 
        String lrc = entity.getLrc();
        if (lrc != null) {
            stmt.bindString(9, lrc);
        }
 
        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(10, album);
        }
 
        String mus_school = entity.getMus_school();
        if (mus_school != null) {
            stmt.bindString(11, mus_school);
        }
 
        String publish_date = entity.getPublish_date();
        if (publish_date != null) {
            stmt.bindString(12, publish_date);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(13, created_at);
        }
 
        String is_my = entity.getIs_my();
        if (is_my != null) {
            stmt.bindString(14, is_my);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(15, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(16, path);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(17, desc);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
        // Primitive fields are always bound, so their NOT NULL columns never receive NULL.
        // fileSize and the other numbers go in unchanged.
        stmt.bindLong(19, entity.getIsLocalSonglist() ? 1L: 0L);
        stmt.bindLong(20, entity.getFileSize());
        stmt.bindLong(21, entity.getIsDownload() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsDownloadSuccess() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsLocalMusic() ? 1L: 0L);
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(24, progress);
        }
        stmt.bindLong(25, entity.getSort());
 
        // The map is stored as a JSON string; for example, a map with key "a" mapped to 3 becomes
        // {"a":3}. A null map leaves parameter 26 unbound, so the column is NULL and readEntity
        // restores null.
        LinkedHashMap<String,Integer> daysPlayCount = entity.getDaysPlayCount();
        if (daysPlayCount != null) {
            stmt.bindString(26, daysPlayCountConverter.convertToDatabaseValue(daysPlayCount));
        }
        stmt.bindLong(27, entity.getWeekPlayCount());
        stmt.bindLong(28, entity.getMonthPlayCount());
        stmt.bindLong(29, entity.getLastPlayTime());
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(30, country);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(31, time);
        }
        stmt.bindLong(32, entity.getLikecount());
        // is_mv is an int widened to long by bindLong. The last index, 33, matches the 33 columns
        // (ordinals 0 to 32) of createTable.
        stmt.bindLong(33, entity.getIs_mv());
    }

    /**
     * Repeats the DatabaseStatement overload for Android's SQLiteStatement. Any change to the
     * binding order in one must be mirrored in the other, or the two statement kinds will write
     * different columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MusicEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(2, albumId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }
 
        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(5, authorId);
        }
 
        String authorType = entity.getAuthorType();
        if (authorType != null) {
            stmt.bindString(6, authorType);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(7, id);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(8, pic);
        }
 
        String lrc = entity.getLrc();
        if (lrc != null) {
            stmt.bindString(9, lrc);
        }
 
        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(10, album);
        }
 
        String mus_school = entity.getMus_school();
        if (mus_school != null) {
            stmt.bindString(11, mus_school);
        }
 
        String publish_date = entity.getPublish_date();
        if (publish_date != null) {
            stmt.bindString(12, publish_date);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(13, created_at);
        }
 
        String is_my = entity.getIs_my();
        if (is_my != null) {
            stmt.bindString(14, is_my);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(15, url);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(16, path);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(17, desc);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(18, fileName);
        }
        // Same always-bound handling of booleans and numbers as the other overload, keeping the
        // NOT NULL columns filled.
        stmt.bindLong(19, entity.getIsLocalSonglist() ? 1L: 0L);
        stmt.bindLong(20, entity.getFileSize());
        stmt.bindLong(21, entity.getIsDownload() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsDownloadSuccess() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsLocalMusic() ? 1L: 0L);
 
        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(24, progress);
        }
        stmt.bindLong(25, entity.getSort());
 
        // Uses the same converter field as the other overload, so both statement kinds store
        // identical JSON for the same map.
        LinkedHashMap<String,Integer> daysPlayCount = entity.getDaysPlayCount();
        if (daysPlayCount != null) {
            stmt.bindString(26, daysPlayCountConverter.convertToDatabaseValue(daysPlayCount));
        }
        stmt.bindLong(27, entity.getWeekPlayCount());
        stmt.bindLong(28, entity.getMonthPlayCount());
        stmt.bindLong(29, entity.getLastPlayTime());
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(30, country);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(31, time);
        }
        stmt.bindLong(32, entity.getLikecount());
        stmt.bindLong(33, entity.getIs_mv());
    }

    @Override
    public final void attachEntity(MusicEntity entity) {
        // The superclass step runs first. Afterwards the entity receives this DAO's session, which
        // is null when the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so rows that carry other
        // columns first still read correctly. The key sits at offset + 0, and a NULL there yields
        // null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MusicEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which must match the
        // Properties ordinals. Nullable columns are checked with isNull first so that SQL NULL
        // becomes Java null. NOT NULL primitive columns are read directly, and booleans compare
        // the stored value with 0 (1 gives true, 0 gives false).
        MusicEntity entity = new MusicEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // albumId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // author
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // authorId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // authorType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pic
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lrc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // album
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mus_school
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // publish_date
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // created_at
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // is_my
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // url
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // path
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // desc
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // fileName
            cursor.getShort(offset + 18) != 0, // isLocalSonglist
            cursor.getLong(offset + 19), // fileSize
            cursor.getShort(offset + 20) != 0, // isDownload
            cursor.getShort(offset + 21) != 0, // isDownloadSuccess
            cursor.getShort(offset + 22) != 0, // isLocalMusic
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // progress
            cursor.getInt(offset + 24), // sort
            cursor.isNull(offset + 25) ? null : daysPlayCountConverter.convertToEntityProperty(cursor.getString(offset + 25)), // daysPlayCount
            cursor.getInt(offset + 26), // weekPlayCount
            cursor.getInt(offset + 27), // monthPlayCount
            cursor.getLong(offset + 28), // lastPlayTime
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // country
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // time
            cursor.getLong(offset + 31), // likecount
            cursor.getInt(offset + 32) // is_mv
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place, using the same column mapping as the constructing
     * readEntity. Every field is overwritten, including _id.
     */
    @Override
    public void readEntity(Cursor cursor, MusicEntity entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlbumId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthorId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthorType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPic(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLrc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAlbum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMus_school(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPublish_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreated_at(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_my(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDesc(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFileName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Any nonzero stored value reads as true, matching the 1L/0L that bindValues writes.
        entity.setIsLocalSonglist(cursor.getShort(offset + 18) != 0);
        entity.setFileSize(cursor.getLong(offset + 19));
        entity.setIsDownload(cursor.getShort(offset + 20) != 0);
        entity.setIsDownloadSuccess(cursor.getShort(offset + 21) != 0);
        entity.setIsLocalMusic(cursor.getShort(offset + 22) != 0);
        entity.setProgress(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSort(cursor.getInt(offset + 24));
        // A NULL column sets daysPlayCount to null. Otherwise the JSON text is parsed into a new
        // LinkedHashMap that replaces the map the entity held.
        entity.setDaysPlayCount(cursor.isNull(offset + 25) ? null : daysPlayCountConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setWeekPlayCount(cursor.getInt(offset + 26));
        entity.setMonthPlayCount(cursor.getInt(offset + 27));
        entity.setLastPlayTime(cursor.getLong(offset + 28));
        entity.setCountry(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setLikecount(cursor.getLong(offset + 31));
        entity.setIs_mv(cursor.getInt(offset + 32));
     }
    
    @Override
    public final Long updateKeyAfterInsert(MusicEntity entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. Writing it into the entity makes
        // hasKey true and lets getKey return it afterwards.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MusicEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MusicEntity entity) {
        // Reports whether _id is set. This holds after updateKeyAfterInsert or after the entity is
        // loaded from a row.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the superclass issue UPDATE statements for entities of this table.
        return true;
    }
    
    /** Internal query to resolve the "musicEntities" to-many relationship of SongListEntity. */
    public List<MusicEntity> _querySongListEntity_MusicEntities(Long LId) {
        // Checking and building under the lock means that only the first caller builds the cached
        // query and concurrent first calls cannot build it twice.
        synchronized (this) {
            if (songListEntity_MusicEntitiesQuery == null) {
                QueryBuilder<MusicEntity> queryBuilder = queryBuilder();
                // Joins JoinMusicList rows whose MId equals this table's primary key and keeps
                // those whose LId matches, giving the music entries linked to one song list.
                queryBuilder.join(JoinMusicList.class, JoinMusicListDao.Properties.MId)
                    .where(JoinMusicListDao.Properties.LId.eq(LId));
                songListEntity_MusicEntitiesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter doesn't disturb other threads using the cached query.
        Query<MusicEntity> query = songListEntity_MusicEntitiesQuery.forCurrentThread();
        // Parameter 0 is the LId condition. Resetting it is required because the cached query
        // still carries the LId of the call that built it. For example, a query built with LId 5
        // and later called with 7 sets parameter 0 to 7 and lists the entries of list 7.
        query.setParameter(0, LId);
        return query.list();
    }
 
}
