package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;

/**
 * Hides the loading indicator on success and on error alike. The emitted value itself is not used.
 */
public class SaveObserver extends BaseObserver<Boolean> {
    public final SearchPresenter presenter;

    public SaveObserver(SearchPresenter searchPresenter, BaseView baseView) {
        super(baseView);
        this.presenter = searchPresenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.view.hideLoading();
    }

    @Override
    public void onNext(Boolean result) {
        super.onNext(result);
        this.presenter.view.hideLoading();
    }
}
