/*
 * Declares what the app's root component supplies: the database session, music list repository,
 * request object and application context, plus field injection into BaseApp.
 */
package app.inject.component;

import android.content.Context;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.DaoSession;

import app.database.MusicListRepository;
import app.music.api.MusicRequests;

public interface AppComponent {

    DaoSession daoSession();

    MusicListRepository musicListRepository();

    MusicRequests musicRequests();

    Context application();

    void inject(BaseApp app);

}
