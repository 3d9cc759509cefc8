/*
 * Passes each emitted list through the base observer and then to showMusicsPage. The presenter's
 * view is cast to SongsView, so it must implement that interface or the cast fails.
 */
package app.presenter;

import app.base.mvp.BaseView;
import app.view.SongsView;
import com.tw.mp3.bean.BaseObserver;

import java.util.List;

public class MusicListObserver extends BaseObserver {
    public final PlaylistPresenter presenter;

    public MusicListObserver(PlaylistPresenter presenter, BaseView appView) {
        super(appView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        List list = (List) o;
        super.onNext(list);
        ((SongsView)presenter.view).showMusicsPage(list);
    }
}
