/*
 * Boolean observer that keeps its presenter so that presenter's view can be reached after the base
 * observer's handling; the view and needLoading go straight to the base constructor.
 */
package app.presenter;

import app.base.mvp.BaseView;

import com.tw.mp3.bean.BaseObserver;

public class ToggleResultObserver extends BaseObserver<Boolean> {
    public ToggleResultObserver(SongListPresenter2 presenter, BaseView view, boolean needLoading) {
        super(view, needLoading);
        this.presenter = presenter;
    }

    public final SongListPresenter2 presenter;

    /**
     * Base handling runs first, then the Boolean reaches setRefreshing unchanged.
     */
    @Override
    public void onNext(Boolean normal) {
        super.onNext(normal);
        presenter.view.setRefreshing(normal);
    }
}
