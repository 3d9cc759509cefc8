/*
 * Unboxes a Boolean result and lets the base observer handle it first. It then passes the result
 * to the view's setPlaybackState with false as the second argument, where SettingResultObserver
 * passes true.
 */
package app.presenter;

import app.base.mvp.BaseView;
import com.tw.mp3.bean.BaseObserver;

public class BooleanResultObserver extends BaseObserver {
    public final MusicPresenter presenter;

    public BooleanResultObserver(MusicPresenter presenter, BaseView appView) {
        super(appView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        Boolean success = (Boolean) o;
        super.onNext(success);
        presenter.view.setPlaybackState(success, false);
    }
}
