package app.ui.fragment.click;

import android.text.TextUtils;

import com.tw.mp3.activity.fragment.MomentsFragment;
import com.tw.mp3.activity.popupdialog.FriendModifyPopup;
import com.tw.mp3.base.BaseApp;

import app.presenter.DeletePostObserver;
import app.presenter.MomentsPresenter;
import app.presenter.ReportPostObserver;
import app.util.RequestTransformer;
import app.util.ResponseTransformer;
import app.view.FriendsView;

/**
 * Action for the post-options popup. position is captured when the popup is made and must still
 * index the same post when clicked.
 */
public final class MomentsFriendModifyListener implements FriendModifyPopup.ModifyActionListener {
    public final MomentsFragment momentsFragment;
    public final int position;

    public MomentsFriendModifyListener(MomentsFragment momentsFragment, int position) {
        this.momentsFragment = momentsFragment;
        this.position = position;
    }

    @Override
    public final void onClick() {
        final MomentsFragment moment = momentsFragment;
        ResponseTransformer responseTransformer = ResponseTransformer.INSTANCE;
        RequestTransformer requestTransformer = RequestTransformer.INSTANCE;

        // the author's own post is deleted, any other one goes the other way
        if (TextUtils.equals(moment.friendAdapter.getItem(position).getAuthorid(), BaseApp.getInstance().user.getId())) {
            MomentsPresenter presenter = moment.presenter;
            String id = moment.friendAdapter.getItem(position).getId();
            if (BaseApp.getInstance().user != null) {
                // The request runs through the request and response transformers and is bound to
                // the view's lifecycle before the observer subscribes.
                h.a.a.b.g_2 request = presenter.api.deletePost(BaseApp.getInstance().user.getId(), id);
                h.a.a.a.a.b.a();
                request.b(requestTransformer).b(responseTransformer).b(((FriendsView) presenter.view).bindLifecycle()).a(new DeletePostObserver(presenter, presenter.view, false));
            }
            // The row is removed right away, without waiting for the delete response.
            moment.friendAdapter.removeAt(position);
        } else {
            MomentsPresenter presenter = moment.presenter;
            String id = moment.friendAdapter.getItem(position).getId();
            if (BaseApp.getInstance().user != null) {
                h.a.a.b.g_2 request = presenter.api.reportPost(BaseApp.getInstance().user.getId(), id);
                h.a.a.a.a.b.a();
                request.b(requestTransformer).b(responseTransformer).b(((FriendsView) presenter.view).bindLifecycle()).a(new ReportPostObserver(presenter, presenter.view, false));
            }
        }
    }
}
