package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;

/**
 * Result of recording a tapped genre (its click count); nothing is shown.
 */
public class BooleanObserver2 extends BaseObserver {
    public final YoutubeSearchPresenter presenter;

    public BooleanObserver2(YoutubeSearchPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        // Only BaseObserver's own handling runs. The result is neither read nor passed to the
        // view.
        super.onNext(result);
    }
}
