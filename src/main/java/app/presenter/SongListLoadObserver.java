/*
 * Passes each emitted List through the base handling and then to showFavoriteMusics. The
 * presenter's view must be a SongsView, otherwise the cast throws.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import app.base.mvp.BaseView;
import app.view.SongsView;

import java.util.List;

public class SongListLoadObserver extends BaseObserver {

    public final PlaylistPresenter presenter;

    public SongListLoadObserver(PlaylistPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object oj) {
        List list = (List) oj;
        super.onNext(list);
        ((SongsView) presenter.view).showFavoriteMusics(list);
    }
}
