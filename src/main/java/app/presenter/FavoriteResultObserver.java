package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import app.base.mvp.BaseView;

public class FavoriteResultObserver extends BaseObserver {

    public final MusicPresenter presenter;

    public FavoriteResultObserver(MusicPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * The Boolean becomes the favorite state, always with false as the second setRepeatState
     * argument.
     */
    @Override
    public void onNext(Object oj) {
        Boolean favorite = (Boolean) oj;
        super.onNext(favorite);
        presenter.view.setRepeatState(favorite, false);
    }
}
