package app.music.core.presenter;

import app.base.mvp.BaseView;
import app.presenter.LocalListPresenter;
import app.view.MultiSongView;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

/**
 * Passes the song lists loaded from the server to showSearchLists.
 */
public class SongListObserver extends BaseObserver {
    public final LocalListPresenter presenter;

    public SongListObserver(LocalListPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast: the source must emit a List of SongListEntity, or a ClassCastException
        // is thrown here.
        List<SongListEntity> lists = (List<SongListEntity>) o;
        // The base observer runs before the view is told. presenter.view must be a MultiSongView
        // for the cast below.
        super.onNext(lists);
        ((MultiSongView) presenter.view).showSearchLists(lists);
    }
}
