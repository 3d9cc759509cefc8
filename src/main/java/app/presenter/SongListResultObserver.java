/*
 * Passes each emitted List through the base handling and on to showMyHistory. The presenter's view
 * must be a MineView, otherwise the cast fails with ClassCastException.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import app.base.mvp.BaseView;
import app.view.MineView;

import java.util.List;

public class SongListResultObserver extends BaseObserver {

    public final MinePresenter presenter;

    public SongListResultObserver(MinePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object oj) {
        List list = (List) oj;
        super.onNext(list);
        ((MineView) presenter.view).showMyHistory(list);
    }
}
