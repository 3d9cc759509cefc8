/*
 * Passes a List of MusicEntity result to the YoutubeSearchPresenter's view through
 * showLocalMusics, the same view method SongConvertObserver uses after converting.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import app.base.mvp.BaseView;
import app.view.LibraryView;

public class SongListObserver3 extends BaseObserver {

    public final YoutubeSearchPresenter presenter;

    public SongListObserver3(YoutubeSearchPresenter o, BaseView view, boolean active) {
        super(view, active);
        presenter = o;
    }

    @Override
    public void onNext(Object o) {
        // The view must be a LibraryView, or the cast below throws ClassCastException.
        List<MusicEntity> songs = (List<MusicEntity>) o;
        super.onNext(songs);
       ((LibraryView) presenter.view).showLocalMusics(songs);
    }
}
