package app.presenter;

import app.base.mvp.BaseView;

import com.tw.mp3.bean.BaseObserver;

public class ToggleResultObserver extends BaseObserver<Boolean> {
    public ToggleResultObserver(ToggleSongPresenter presenter, BaseView view, boolean needLoading) {
        super(view, needLoading);
        this.presenter = presenter;
    }

    public final ToggleSongPresenter presenter;

    /**
     * Base handling runs first, then the Boolean reaches showToggleResult unchanged.
     */
    @Override
    public void onNext(Boolean normal) {
        super.onNext(normal);
        presenter.view.showToggleResult(normal);
    }
}
