package com.tw.mp3.bean.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HISTORY_ENTITY".
*/
public class HistoryEntityDao extends AbstractDao<HistoryEntity, String> {

    public static final String TABLENAME = "HISTORY_ENTITY";

    /**
     * Properties of entity HistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Data = new Property(0, String.class, "data", true, "DATA");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }

    public HistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATA is a TEXT primary key supplied by the caller, not generated. A plain insert of text
        // that is already stored fails with a constraint error, while insertOrReplace keeps one
        // row and overwrites its TIME.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_ENTITY\" (" + //
                "\"DATA\" TEXT PRIMARY KEY NOT NULL ," + // 0: data
                "\"TIME\" INTEGER NOT NULL );"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HistoryEntity entity) {
        // Statements are reused, so bindings are cleared first; otherwise a parameter skipped
        // below could keep the previous entity's value.
        stmt.clearBindings();
 
        String data = entity.getData();
        // A null data leaves parameter 1 cleared, which binds NULL, and the NOT NULL primary key
        // rejects that row.
        if (data != null) {
            stmt.bindString(1, data);
        }
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HistoryEntity entity) {
        stmt.clearBindings();
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(1, data);
        }
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // There is no isNull check because the key column is declared NOT NULL.
        return cursor.getString(offset + 0);
    }    

    @Override
    public HistoryEntity readEntity(Cursor cursor, int offset) {
        HistoryEntity entity = new HistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // data
            cursor.getLong(offset + 1) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryEntity entity, int offset) {
        entity.setData(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
     }
    
    /**
     * The key is the text itself, so the rowId SQLite returns is ignored and the entity is left
     * unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(HistoryEntity entity, long rowId) {
        return entity.getData();
    }
    
    @Override
    public String getKey(HistoryEntity entity) {
        if(entity != null) {
            return entity.getData();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryEntity entity) {
        // This expects a non-null entity, unlike getKey, which returns null for one.
        return entity.getData() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
