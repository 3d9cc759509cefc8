package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import app.base.mvp.BaseView;
import app.view.MultiSongView;

/**
 * Shows artist songs through the LocalListPresenter's view.
 */
public class SongListLoadObserver3 extends BaseObserver {

    public final LocalListPresenter presenter;

    public SongListLoadObserver3(LocalListPresenter o, BaseView view) {
        super(view);
        presenter = o;
    }

    @Override
    public void onNext(Object o) {
        List<MusicEntity> songs = (List<MusicEntity>) o;
        super.onNext(songs);
       ((MultiSongView) presenter.view).showArtistMusics(songs);
    }
}
