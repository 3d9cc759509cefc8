/*
 * Casts the result to a List of MusicEntity and, after BaseObserver's onNext, passes it to
 * showOldMusic.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import app.base.mvp.BaseView;
import app.view.MultiSongView;

/**
 * Shows the "Your old music" tile through the LocalListPresenter's view.
 */
public class OldMusicObserver extends BaseObserver {

    public final LocalListPresenter presenter;

    public OldMusicObserver(LocalListPresenter o, BaseView view) {
        super(view);
        presenter = o;
    }

    @Override
    public void onNext(Object o) {
        // The view is used without a null check, and it must be a MultiSongView or the cast below
        // throws.
        List<MusicEntity> songs = (List<MusicEntity>) o;
        super.onNext(songs);
       ((MultiSongView) presenter.view).showOldMusic(songs);
    }
}
