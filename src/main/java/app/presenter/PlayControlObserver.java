package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import app.view.CommentView;

/**
 * The post shown was deleted: the comment screen confirms it and closes.
 */
public class PlayControlObserver extends BaseObserver {
    public final CommentPresenter presenter;

    public PlayControlObserver(CommentPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        super.onNext(result);
        // Skipped when the screen has already detached. The cast requires the attached view to be
        // a CommentView.
        if (presenter.view != null) {
            ((CommentView) presenter.view).completeRefresh();
        }
    }
}
