/*
 * Observer for a save request from a SyncPresenter. Whether the request succeeds or fails, it
 * calls the presenter view's hideLoading, in each case after the base observer's handler.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import app.music.core.presenter.SyncPresenter;

public class SaveObserver extends BaseObserver<Boolean> {
    public final SyncPresenter presenter;

    public SaveObserver(SyncPresenter searchPresenter, BaseView baseView) {
        super(baseView);
        this.presenter = searchPresenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // hideLoading is repeated on the error path so the indicator is also cleared when no
        // onNext arrives.
        this.presenter.view.hideLoading();
    }

    @Override
    public void onNext(Boolean result) {
        super.onNext(result);
        // The Boolean value itself is not read; any success result hides the loading indicator.
        this.presenter.view.hideLoading();
    }
}
