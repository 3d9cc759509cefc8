/*
 * Casts each emitted value to a List, runs the base handling, then shows it as a page of song
 * lists. The presenter's view must be a SongsView, otherwise the cast throws ClassCastException.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import app.base.mvp.BaseView;
import app.view.SongsView;

import java.util.List;

public class MusicListObserver2 extends BaseObserver {

    public final PlaylistPresenter presenter;

    public MusicListObserver2(PlaylistPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object oj) {
        List list = (List) oj;
        super.onNext(list);
        ((SongsView) presenter.view).showSongListsPage(list);
    }
}
