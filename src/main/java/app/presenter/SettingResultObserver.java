/*
 * Follows the same flow as BooleanResultObserver: the Boolean result reaches the base observer
 * first, then setPlaybackState, here with true as the second argument.
 */
package app.presenter;

import app.base.mvp.BaseView;
import com.tw.mp3.bean.BaseObserver;

public class SettingResultObserver extends BaseObserver {
    public final MusicPresenter presenter;

    public SettingResultObserver(MusicPresenter presenter, BaseView appView) {
        super(appView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        Boolean success = (Boolean) o;
        super.onNext(success);
        presenter.view.setPlaybackState(success, true);
    }
}
