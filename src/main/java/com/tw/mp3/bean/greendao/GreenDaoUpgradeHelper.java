package com.tw.mp3.bean.greendao;

import android.content.Context;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

import app.constant.Constants;
import app.database.DatabaseHelperCallback;

/**
 * Opens the app database. A schema upgrade keeps the stored rows through MigrationHelper instead
 * of dropping them. A new database gets the built-in song lists whose _id values Constants fixes,
 * since the code reads them as always present.
 */
public class GreenDaoUpgradeHelper extends DaoMaster.OpenHelper {

    public GreenDaoUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onCreate(Database db) {
        // super.onCreate runs first because it creates the tables that the inserts below write to.
        super.onCreate(db);
        SongListEntityDao dao = new DaoMaster(db).newSession().getSongListEntityDao();
        // Each built-in list gets only its fixed _id, with the other columns left null or 0.
        // Because _id is AUTOINCREMENT, lists added later always get ids above the largest of
        // these.
        for (Long id : new Long[]{Constants.TYPE_LOCAL, Constants.TYPE_FAVORITE, Constants.TYPE_HISTORY,
                Constants.TYPE_DOWNLOAD, Constants.TYPE_ONLINE}) {
            SongListEntity entity = new SongListEntity();
            entity.set_id(id);
            dao.insert(entity);
        }
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not used; every upgrade migrates all four tables the same
        // way.
        MigrationHelper.migrate(db, new DatabaseHelperCallback(null), HistoryEntityDao.class,
                JoinMusicListDao.class, MusicEntityDao.class, SongListEntityDao.class);
    }
}
