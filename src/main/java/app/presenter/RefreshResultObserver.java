/*
 * Hands the Boolean result to the base observer, then asks the music presenter's view to show the
 * player, whether the value is true or false.
 */
package app.presenter;

import app.base.mvp.BaseView;
import com.tw.mp3.bean.BaseObserver;

public class RefreshResultObserver extends BaseObserver {

    public final MusicPresenter presenter;

    public RefreshResultObserver(MusicPresenter presenter, BaseView appView) {
        super(appView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        super.onNext((Boolean) o);
        presenter.view.showPlayer();
    }
}
