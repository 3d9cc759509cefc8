/*
 * Observer that forwards a List result to the PlaylistPresenter2's view, which it casts to
 * BokeView and passes to showHotSongs. The base observer's onNext runs first.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import java.util.List;

import app.base.mvp.BaseView;
import app.view.BokeView;

public class ListObserver2 extends BaseObserver<List> {
    public final PlaylistPresenter2 presenter;

    /**
     * showLoading goes unchanged to BaseObserver.
     */
    public ListObserver2(PlaylistPresenter2 playlistPresenter2, BaseView baseView, boolean showLoading) {
        super(baseView, showLoading);
        this.presenter = playlistPresenter2;
    }

    @Override
    public void onNext(List result) {
        super.onNext(result);
        ((BokeView) this.presenter.view).showHotSongs(result);
    }
}
