/*
 * Shows the BrowseResponse2 result through the SongDetailPresenter's DownloadView, or shows null
 * when the request fails.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import app.youtube.model.BrowseResponse2;

public class SongInfoObserver extends BaseObserver {

    public final SongDetailPresenter presenter;

    public SongInfoObserver(SongDetailPresenter o, BaseView view, boolean active) {
        super(view, active);
        presenter = o;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // null marks a failure for showDownloadTask, so that method must accept null.
        presenter.view.showDownloadTask(null);
    }

    @Override
    public void onNext(Object o) {
        BrowseResponse2 data = (BrowseResponse2) o;
        super.onNext(data);
        presenter.view.showDownloadTask(data);
    }
}
