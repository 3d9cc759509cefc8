/*
 * Observes a list for the mine presenter, runs the BaseObserver handling on it and then passes it
 * to the view's showMyFavorites.
 */
package app.presenter;

import app.base.mvp.BaseView;
import com.tw.mp3.bean.BaseObserver;

import java.util.List;

public class SongsObserver extends BaseObserver{
    public final MinePresenter presenter;


    public SongsObserver(MinePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object t) {
        final List lists = (List) t;
        super.onNext(lists);
        presenter.view.showMyFavorites(lists);
    }
}
