package com.tw.mp3.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "JOIN_MUSIC_LIST".
*/
public class JoinMusicListDao extends AbstractDao<JoinMusicList, Long> {

    public static final String TABLENAME = "JOIN_MUSIC_LIST";

    /**
     * Properties of entity JoinMusicList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LId = new Property(1, Long.class, "LId", false, "LID");
        public final static Property MId = new Property(2, Long.class, "MId", false, "MID");
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
    }

    public JoinMusicListDao(DaoConfig config) {
        super(config);
    }
    
    public JoinMusicListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LID and MID are plain INTEGER columns with no foreign key or unique constraint. A link
        // can therefore outlive its list or music, and the same LId and MId pair can be stored
        // twice. AUTOINCREMENT keeps a deleted _id from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"JOIN_MUSIC_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LID\" INTEGER," + // 1: LId
                "\"MID\" INTEGER," + // 2: MId
                "\"SORT\" INTEGER NOT NULL );"); // 3: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOIN_MUSIC_LIST\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, JoinMusicList entity) {
        // Bindings are cleared because statements are reused; a null field skipped below must bind
        // NULL, not the previous link's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next id. A set id inserts
        // the row under exactly that value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long LId = entity.getLId();
        if (LId != null) {
            stmt.bindLong(2, LId);
        }
 
        Long MId = entity.getMId();
        if (MId != null) {
            stmt.bindLong(3, MId);
        }
        // sort is a primitive and is always bound, so a link whose sort was never set is stored
        // with 0.
        stmt.bindLong(4, entity.getSort());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, JoinMusicList entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long LId = entity.getLId();
        if (LId != null) {
            stmt.bindLong(2, LId);
        }
 
        Long MId = entity.getMId();
        if (MId != null) {
            stmt.bindLong(3, MId);
        }
        stmt.bindLong(4, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read as null for a NULL _id, so the result can be passed straight to
        // hasKey-style checks.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public JoinMusicList readEntity(Cursor cursor, int offset) {
        JoinMusicList entity = new JoinMusicList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // LId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // MId
            cursor.getInt(offset + 3) // sort
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JoinMusicList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSort(cursor.getInt(offset + 3));
     }
    
    /**
     * The generated row id is written back into the entity so it can be updated or deleted right
     * after insert. For an INTEGER PRIMARY KEY column the row id and _id are the same value.
     */
    @Override
    public final Long updateKeyAfterInsert(JoinMusicList entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(JoinMusicList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JoinMusicList entity) {
        // An entity with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
