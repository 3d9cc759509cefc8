/*
 * Casts each result to MusicPageInfo and, after BaseObserver's onNext, passes it to
 * showLocalFolder on the YoutubeSearchPresenter's view.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import app.youtube.model.MusicPageInfo;

public class SongInfoLoadObserver extends BaseObserver {

    public final YoutubeSearchPresenter presenter;

    public SongInfoLoadObserver(YoutubeSearchPresenter o, BaseView view, boolean active) {
        super(view, active);
        presenter = o;
    }

    @Override
    public void onNext(Object o) {
        MusicPageInfo data = (MusicPageInfo) o;
        super.onNext(data);
        // The view is used without a null check.
        presenter.view.showLocalFolder(data);
    }
}
