/*
 * Observer for a Boolean refresh result that tells the presenter's view the refresh has finished.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;

public class RefreshObserver2 extends BaseObserver<Boolean> {
    public final SongListPresenter3 presenter;

    public RefreshObserver2(SongListPresenter3 presenter, BaseView view, boolean isBusiness) {
        super(view, isBusiness);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Boolean result) {
        super.onNext(result);
        // The Boolean is ignored, so any delivered value ends the refresh.
        presenter.view.onRefreshComplete();
    }
}
