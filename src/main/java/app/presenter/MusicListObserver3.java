/*
 * Observes a list for the second recommend presenter, runs the BaseObserver handling on it and
 * then hands the list to the view's showLeaderBoard.
 */
package app.presenter;

import app.base.mvp.BaseView;
import com.tw.mp3.bean.BaseObserver;

import java.util.List;

public class MusicListObserver3 extends BaseObserver{
    public final RecommendPresenter2 presenter;

    public MusicListObserver3(RecommendPresenter2 presenter, BaseView view, boolean cancelable) {
        super(view, cancelable);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object t) {
        List list = (List) t;
        super.onNext(list);
        presenter.view.showLeaderBoard(list);
    }
}
