/*
 * Observer that passes a List result to the YoutubeSearchPresenter's view, cast to LibraryView,
 * through showHistory. The base observer's onNext runs first.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import java.util.List;

import app.base.mvp.BaseView;
import app.view.LibraryView;

public class ListResultObserver extends BaseObserver<List> {
    public final YoutubeSearchPresenter presenter;

    /**
     * The view and showLoading flag are handed unchanged to BaseObserver.
     */
    public ListResultObserver(YoutubeSearchPresenter youtubeSearchPresenter, BaseView baseView, boolean showLoading) {
        super(baseView, showLoading);
        this.presenter = youtubeSearchPresenter;
    }

    @Override
    public void onNext(List result) {
        super.onNext(result);
        ((LibraryView) this.presenter.view).showHistory(result);
    }
}
