package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;

/**
 * Result of liking one of the user's own posts; the row was already updated.
 */
public class TextResultObserver extends BaseObserver {
    public final PlaylistPresenter4 presenter;

    public TextResultObserver(PlaylistPresenter4 presenter, BaseView view, boolean showLoading) {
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
