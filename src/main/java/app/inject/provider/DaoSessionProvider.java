/*
 * Opens the writable database file music.db through GreenDaoUpgradeHelper over the app's context
 * and returns a new DAO session on it. Each get builds a new helper and session; AppComponentImpl
 * wraps this provider in DoubleCheck so that happens once.
 */
package app.inject.provider;

import android.database.sqlite.SQLiteDatabase;

import com.tw.mp3.bean.greendao.DaoMaster;
import com.tw.mp3.bean.greendao.DaoSession;
import com.tw.mp3.bean.greendao.GreenDaoUpgradeHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class DaoSessionProvider implements Provider<DaoSession> {
  public final AppModule module;

  public DaoSessionProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public DaoSession get() {
    SQLiteDatabase writableDatabase = new GreenDaoUpgradeHelper(module.app, "music.db").getWritableDatabase();
    DaoSession session = new DaoMaster(writableDatabase).newSession();
    return Objects.requireNonNull(session, "Cannot return null from a non-@Nullable @Provides method");
  }
}
