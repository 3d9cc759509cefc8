package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;

/**
 * Result of liking a post in the feed; the row was already updated, so nothing more is shown.
 */
public class StringResultObserver3 extends BaseObserver {
    public final UserSongListPresenter presenter;

    public StringResultObserver3(UserSongListPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        // Only the base handling runs. The row already shows the like, so no view method is
        // called.
        super.onNext(result);
    }
}
