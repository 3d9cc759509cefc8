package com.tw.mp3.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SONG_LIST_ENTITY".
*/
public class SongListEntityDao extends AbstractDao<SongListEntity, Long> {

    public static final String TABLENAME = "SONG_LIST_ENTITY";

    /**
     * Properties of entity SongListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset read in readEntity and is one less than the bind
         * index in bindValues. For example, Name has ordinal 2, is read at offset + 2 and is bound
         * at index 3.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Pic = new Property(3, String.class, "pic", false, "PIC");
        public final static Property Pic_uri = new Property(4, String.class, "pic_uri", false, "PIC_URI");
        public final static Property Long_pic = new Property(5, String.class, "long_pic", false, "LONG_PIC");
        public final static Property Pics = new Property(6, String.class, "pics", false, "PICS");
        public final static Property Desc = new Property(7, String.class, "desc", false, "DESC");
        public final static Property Artist = new Property(8, String.class, "artist", false, "ARTIST");
        public final static Property Artistid = new Property(9, String.class, "artistid", false, "ARTISTID");
        public final static Property ArtistType = new Property(10, String.class, "artistType", false, "ARTIST_TYPE");
        public final static Property Artist_pic = new Property(11, String.class, "artist_pic", false, "ARTIST_PIC");
        public final static Property Date = new Property(12, String.class, "date", false, "DATE");
        public final static Property Type = new Property(13, String.class, "type", false, "TYPE");
        public final static Property ResType = new Property(14, int.class, "resType", false, "RES_TYPE");
        public final static Property ResFrom = new Property(15, String.class, "resFrom", false, "RES_FROM");
        public final static Property Len = new Property(16, int.class, "len", false, "LEN");
        public final static Property Sort = new Property(17, int.class, "sort", false, "SORT");
        public final static Property ClickCount = new Property(18, int.class, "clickCount", false, "CLICK_COUNT");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then hands that
     * null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryMusicEntity_SongListEntities and kept for every later MId.
     */
    private Query<SongListEntity> musicEntity_SongListEntitiesQuery;

    /**
     * Without a session, entities loaded through this DAO get a null session, and their
     * getMusicEntities throws DaoException.
     */
    public SongListEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SongListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals, the bind indexes and the order
        // of the entity's row constructor. The four INTEGER NOT NULL columns hold the primitive
        // fields. The TEXT columns accept NULL. Built-in lists are inserted with explicit _id
        // values, and all other rows take AUTOINCREMENT ids.
        db.execSQL("CREATE TABLE " + constraint + "\"SONG_LIST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"PIC\" TEXT," + // 3: pic
                "\"PIC_URI\" TEXT," + // 4: pic_uri
                "\"LONG_PIC\" TEXT," + // 5: long_pic
                "\"PICS\" TEXT," + // 6: pics
                "\"DESC\" TEXT," + // 7: desc
                "\"ARTIST\" TEXT," + // 8: artist
                "\"ARTISTID\" TEXT," + // 9: artistid
                "\"ARTIST_TYPE\" TEXT," + // 10: artistType
                "\"ARTIST_PIC\" TEXT," + // 11: artist_pic
                "\"DATE\" TEXT," + // 12: date
                "\"TYPE\" TEXT," + // 13: type
                "\"RES_TYPE\" INTEGER NOT NULL ," + // 14: resType
                "\"RES_FROM\" TEXT," + // 15: resFrom
                "\"LEN\" INTEGER NOT NULL ," + // 16: len
                "\"SORT\" INTEGER NOT NULL ," + // 17: sort
                "\"CLICK_COUNT\" INTEGER NOT NULL );"); // 18: clickCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONG_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SongListEntity entity) {
        // Bindings are cleared because statements are reused; a null field skipped below must bind
        // NULL, not the previous entity's value.
        stmt.clearBindings();
 
        // A null _id leaves parameter 1 as NULL, so SQLite generates the id. A set _id writes the
        // row under that value.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }
 
        String pic_uri = entity.getPic_uri();
        if (pic_uri != null) {
            stmt.bindString(5, pic_uri);
        }
 
        String long_pic = entity.getLong_pic();
        if (long_pic != null) {
            stmt.bindString(6, long_pic);
        }
 
        String pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(7, pics);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }
 
        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(9, artist);
        }
 
        String artistid = entity.getArtistid();
        if (artistid != null) {
            stmt.bindString(10, artistid);
        }
 
        String artistType = entity.getArtistType();
        if (artistType != null) {
            stmt.bindString(11, artistType);
        }
 
        String artist_pic = entity.getArtist_pic();
        if (artist_pic != null) {
            stmt.bindString(12, artist_pic);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(13, date);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }
        // Primitive fields are bound without a null check, so unset values are stored as 0 and
        // satisfy NOT NULL.
        stmt.bindLong(15, entity.getResType());
 
        String resFrom = entity.getResFrom();
        if (resFrom != null) {
            stmt.bindString(16, resFrom);
        }
        stmt.bindLong(17, entity.getLen());
        stmt.bindLong(18, entity.getSort());
        stmt.bindLong(19, entity.getClickCount());
    }

    /**
     * This overload mirrors the DatabaseStatement one index for index. A column change must be
     * made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SongListEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(4, pic);
        }
 
        String pic_uri = entity.getPic_uri();
        if (pic_uri != null) {
            stmt.bindString(5, pic_uri);
        }
 
        String long_pic = entity.getLong_pic();
        if (long_pic != null) {
            stmt.bindString(6, long_pic);
        }
 
        String pics = entity.getPics();
        if (pics != null) {
            stmt.bindString(7, pics);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }
 
        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(9, artist);
        }
 
        String artistid = entity.getArtistid();
        if (artistid != null) {
            stmt.bindString(10, artistid);
        }
 
        String artistType = entity.getArtistType();
        if (artistType != null) {
            stmt.bindString(11, artistType);
        }
 
        String artist_pic = entity.getArtist_pic();
        if (artist_pic != null) {
            stmt.bindString(12, artist_pic);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(13, date);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(14, type);
        }
        stmt.bindLong(15, entity.getResType());
 
        String resFrom = entity.getResFrom();
        if (resFrom != null) {
            stmt.bindString(16, resFrom);
        }
        stmt.bindLong(17, entity.getLen());
        stmt.bindLong(18, entity.getSort());
        stmt.bindLong(19, entity.getClickCount());
    }

    @Override
    public final void attachEntity(SongListEntity entity) {
        // The base attach runs first, then the session is handed over so the entity can resolve
        // its music list. That session is null when this DAO was built with the single-argument
        // constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id rather than 0, which would otherwise look like a real key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SongListEntity readEntity(Cursor cursor, int offset) {
        // offset lets the entity be read from a cursor whose columns for this table start later.
        // Column N is always read at offset + N, matching ordinal N in Properties.
        SongListEntity entity = new SongListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pic_uri
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // long_pic
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pics
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // desc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // artist
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // artistid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // artistType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // artist_pic
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // date
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // type
            cursor.getInt(offset + 14), // resType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // resFrom
            cursor.getInt(offset + 16), // len
            cursor.getInt(offset + 17), // sort
            cursor.getInt(offset + 18) // clickCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SongListEntity entity, int offset) {
        // Overwrites every stored field, including _id. audioCover, isChecked and any cached
        // musicEntities are left as they were.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPic_uri(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLong_pic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPics(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setArtist(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setArtistid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setArtistType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setArtist_pic(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setResType(cursor.getInt(offset + 14));
        entity.setResFrom(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLen(cursor.getInt(offset + 16));
        entity.setSort(cursor.getInt(offset + 17));
        entity.setClickCount(cursor.getInt(offset + 18));
     }
    
    @Override
    public final Long updateKeyAfterInsert(SongListEntity entity, long rowId) {
        // The generated row id becomes _id. For an INTEGER PRIMARY KEY column the row id and _id
        // are the same value.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SongListEntity entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SongListEntity entity) {
        // An entity with a null _id counts as not yet stored.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "songListEntities" to-many relationship of MusicEntity. */
    public List<SongListEntity> _queryMusicEntity_SongListEntities(Long MId) {
        // The query is built once under the lock so concurrent first calls do not build two. The
        // MId given to eq on the first build only fills the placeholder; setParameter below
        // replaces it on every call. The join matches SONG_LIST_ENTITY._id to JOIN_MUSIC_LIST.LID,
        // so each list containing the music is returned once per matching link row. A pair stored
        // twice returns that list twice.
        synchronized (this) {
            if (musicEntity_SongListEntitiesQuery == null) {
                QueryBuilder<SongListEntity> queryBuilder = queryBuilder();
                queryBuilder.join(JoinMusicList.class, JoinMusicListDao.Properties.LId)
                    .where(JoinMusicListDao.Properties.MId.eq(MId));
                musicEntity_SongListEntitiesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setting the parameter here
        // cannot change a query running on another thread.
        Query<SongListEntity> query = musicEntity_SongListEntitiesQuery.forCurrentThread();
        // Index 0 is the only parameter, the MId condition of the where clause.
        query.setParameter(0, MId);
        // A music linked to no list gives an empty list, not null.
        return query.list();
    }
 
}
