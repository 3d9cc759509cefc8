/*
 * Observes a BrowseResponse4 for the album presenter, runs the BaseObserver handling on it and
 * then passes the same response to the view's showAlbumDetail.
 */
package app.presenter;

import app.base.mvp.BaseView;
import app.youtube.model.BrowseResponse4;
import com.tw.mp3.bean.BaseObserver;

public class DetailObserver extends BaseObserver{
    public final AlbumPresenter presenter;

    public DetailObserver(AlbumPresenter presenter, BaseView view, boolean cancelable) {
        super(view, cancelable);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object t) {
        BrowseResponse4 response = (BrowseResponse4) t;
        super.onNext(response);
        presenter.view.showAlbumDetail(response);
    }
}
