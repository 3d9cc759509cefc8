package app.presenter;

import app.base.mvp.BaseView;

import com.tw.mp3.bean.BaseObserver;

public class SaveResultObserver extends BaseObserver<Boolean> {
    public SaveResultObserver(SongListPresenter2 presenter, BaseView view, boolean needLoading) {
        super(view, needLoading);
        this.presenter = presenter;
    }

    public final SongListPresenter2 presenter;

    /**
     * Works like ToggleResultObserver: after base handling the Boolean goes to setRefreshing
     * unchanged.
     */
    @Override
    public void onNext(Boolean normal) {
        super.onNext(normal);
        presenter.view.setRefreshing(normal);
    }
}
