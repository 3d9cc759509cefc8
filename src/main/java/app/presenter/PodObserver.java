package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.PodEntity;

import app.base.mvp.BaseView;

/**
 * Each position BokeSongChecker finds (group, entry) is redrawn through BokeView.updateProgress.
 */
public class PodObserver extends BaseObserver {
    public final PlaylistPresenter2 presenter;

    public PodObserver(PlaylistPresenter2 presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        PodEntity position = (PodEntity) result;
        super.onNext(position);
        if (presenter.view != null) {
            presenter.view.updateProgress(position.getPosition(), position.getPos());
        }
    }
}
