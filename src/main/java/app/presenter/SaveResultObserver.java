package app.presenter;

import app.base.mvp.BaseView;

import com.tw.mp3.bean.BaseObserver;

public class SaveResultObserver extends BaseObserver<Boolean> {
    public SaveResultObserver(ToggleSongPresenter presenter, BaseView view, boolean needLoading) {
        super(view, needLoading);
        this.presenter = presenter;
    }

    public final ToggleSongPresenter presenter;

    /**
     * Works like ToggleResultObserver: after base handling the Boolean goes to showToggleResult
     * unchanged.
     */
    @Override
    public void onNext(Boolean normal) {
        super.onNext(normal);
        presenter.view.showToggleResult(normal);
    }
}
