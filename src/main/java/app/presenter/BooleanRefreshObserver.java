/*
 * After the base handling of each Boolean result, shows the player through the presenter's view
 * whatever the value is. A value that is not a Boolean fails the cast.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import app.base.mvp.BaseView;

public class BooleanRefreshObserver extends BaseObserver {

    public final MusicPresenter presenter;

    public BooleanRefreshObserver(MusicPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object oj) {
        super.onNext((Boolean) oj);
        presenter.view.showPlayer();
    }
}
