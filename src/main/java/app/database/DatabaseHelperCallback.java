/*
 * Lets greenDAO's MigrationHelper drop and recreate every DaoMaster table. Both calls pass true,
 * so they behave as if-exists and if-not-exists whatever flags arrive.
 */
package app.database;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.tw.mp3.bean.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class DatabaseHelperCallback implements MigrationHelper.ReCreateAllTableListener {
    public DatabaseHelperCallback(MusicListRepository albumRemoteMediator) {
    }

    @Override
    public void onCreateAllTables(Database db, boolean ifNotExists) {
        DaoMaster.createAllTables(db, true);
    }

    @Override
    public void onDropAllTables(Database db, boolean ifExists) {
        DaoMaster.dropAllTables(db, true);
    }
}
