/*
 * Observes a Boolean result for the local music presenter, passes it to the BaseObserver handling
 * and then calls retry on the presenter's view.
 */
package app.presenter;

import app.base.mvp.BaseView;
import com.tw.mp3.bean.BaseObserver;

public class BooleanObserver extends BaseObserver {
    public final LocalMusicPresenter presenter;

    public BooleanObserver(LocalMusicPresenter PagePresenter, BaseView view, boolean cancelable) {
        super(view, cancelable);
        this.presenter = PagePresenter;
    }

    @Override
    public void onNext(Object t) {
        final Boolean aBoolean = (Boolean) t;
        super.onNext(aBoolean);
        presenter.view.retry();
    }
}
