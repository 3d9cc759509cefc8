package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import app.view.FriendsView;

/**
 * A post of the user's own was deleted from the feed: the view confirms it.
 */
public class DeletePostObserver extends BaseObserver {
    public final UserSongListPresenter presenter;

    public DeletePostObserver(UserSongListPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        super.onNext(result);
        // The view may be detached by the time the reply arrives; then only the base handling
        // runs. The cast needs a FriendsView.
        if (presenter.view != null) {
            ((FriendsView) presenter.view).showEmptyFriends();
        }
    }
}
