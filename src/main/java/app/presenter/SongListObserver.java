/*
 * Forwards each emitted list to the base observer, then to showMyMusics on the presenter's view.
 * That view is cast to MineView, so it must implement that interface.
 */
package app.presenter;

import app.base.mvp.BaseView;
import app.view.MineView;
import com.tw.mp3.bean.BaseObserver;

import java.util.List;

public class SongListObserver extends BaseObserver {
    public final MinePresenter presenter;

    public SongListObserver(MinePresenter presenter, BaseView appView) {
        super(appView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        List list = (List) o;
        super.onNext(list);
        ((MineView)presenter.view).showMyMusics(list);
    }
}
