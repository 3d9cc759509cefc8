/*
 * Reacts to a Boolean clear result after the base observer has seen it.
 */
package app.presenter;

import app.base.mvp.BaseView;
import com.tw.mp3.bean.BaseObserver;

public class QueueClearObserver extends BaseObserver {
    public final SongListPagePresenter presenter;

    public QueueClearObserver(SongListPagePresenter presenter, BaseView view, boolean showProgress) {
        super(view, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        Boolean result = (Boolean) o;
        super.onNext(result);
        // Only true updates the view, by showing a null song list; false leaves the view as it
        // was.
        if (result) {
            presenter.view.showSongList(null);
        }
    }
}
