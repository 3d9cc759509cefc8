/*
 * Observer that passes an Integer total to the PlaylistPresenter2's view through showTotal, once
 * the base observer's onNext has run.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;

public class ResultCountObserver extends BaseObserver<Integer> {
    public final PlaylistPresenter2 presenter;

    public ResultCountObserver(PlaylistPresenter2 playlistPresenter2, BaseView baseView, boolean showLoading) {
        super(baseView, showLoading);
        this.presenter = playlistPresenter2;
    }

    @Override
    public void onNext(Integer result) {
        super.onNext(result);
        // showTotal is called on the presenter's view without a cast, so the count goes straight
        // through.
        this.presenter.view.showTotal(result);
    }
}
