package app.presenter;

import com.tw.mp3.bean.BaseObserver;

import app.base.mvp.BaseView;
import app.view.FriendsView;

/**
 * Another user's post was reported: the view confirms it.
 */
public class ReportPostObserver extends BaseObserver {
    public final UserSongListPresenter presenter;

    public ReportPostObserver(UserSongListPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        super.onNext(result);
        // Skipped when the view is detached. The cast requires a FriendsView, and its refresh
        // completion serves as the confirmation.
        if (presenter.view != null) {
            ((FriendsView) presenter.view).completeFriendsRefresh();
        }
    }
}
