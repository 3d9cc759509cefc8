package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import app.view.FriendListView;

/**
 * One of the user's own posts was deleted: the view confirms it.
 */
public class PlayerCallbackObserver extends BaseObserver {
    public final PlaylistPresenter4 presenter;

    public PlayerCallbackObserver(PlaylistPresenter4 presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        super.onNext(result);
        // Skipped when the view is detached. The cast requires a FriendListView, and its
        // showEmptyView serves as the confirmation.
        if (presenter.view != null) {
            ((FriendListView) presenter.view).showEmptyView();
        }
    }
}
