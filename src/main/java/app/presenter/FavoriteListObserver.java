/*
 * Observer for a Boolean result that has the presenter's view show its empty page after base
 * handling.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;

public class FavoriteListObserver extends BaseObserver<Boolean> {
    public final SongListLoaderPresenter presenter;

    public FavoriteListObserver(SongListLoaderPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Boolean result) {
        super.onNext(result);
        // The Boolean value is ignored, so true and false lead here alike.
        presenter.view.showEmptyPage();
    }
}
