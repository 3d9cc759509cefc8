/*
 * Observes a list for the playlist presenter, runs the BaseObserver handling on it and then shows
 * it through the view's showRecentMusics.
 */
package app.presenter;

import app.base.mvp.BaseView;
import com.tw.mp3.bean.BaseObserver;

import java.util.List;

public class ListObserver extends BaseObserver{
    public final PlaylistPresenter presenter;

    public ListObserver(PlaylistPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object t) {
        List list = (List) t;
        super.onNext(list);
        presenter.view.showRecentMusics(list);
    }
}
