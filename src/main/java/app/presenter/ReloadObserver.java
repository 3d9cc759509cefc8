/*
 * Boolean observer whose needLoading flag goes to the base class; after base handling it calls
 * onRefreshComplete on the presenter's view, whether the value was true or false.
 */
package app.presenter;

import app.base.mvp.BaseView;

import com.tw.mp3.bean.BaseObserver;

public class ReloadObserver extends BaseObserver<Boolean> {
    public ReloadObserver(SongListPresenter3 presenter, BaseView view, boolean needLoading) {
        super(view, needLoading);
        this.presenter = presenter;
    }

    public final SongListPresenter3 presenter;

    @Override
    public void onNext(Boolean aBoolean) {
        super.onNext(aBoolean);
        presenter.view.onRefreshComplete();
    }
}
