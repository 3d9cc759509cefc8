/*
 * Carries out the action chosen in the friend-modify popup for the post at a fixed position in the
 * moments fragment's list. If a user is logged in and wrote the post, a delete request is sent and
 * the row is removed at once; otherwise a report request is sent. Both requests pass through the
 * scheduler transformer, then the response transformer, then the view's lifecycle binding. The
 * result then goes to an observer built from the presenter and its view.
 */
package app.ui.fragment.click;

import android.text.TextUtils;

import com.tw.mp3.activity.fragment.MomentsFragment;
import com.tw.mp3.activity.popupdialog.FriendModifyPopup;
import com.tw.mp3.base.BaseApp;

import app.presenter.DeletePostObserver;
import app.presenter.UserSongListPresenter;
import app.presenter.ReportPostObserver;
import app.util.SchedulersTransformer;
import app.util.ResponseTransformer;
import app.view.FriendsView;
import io.reactivex.rxjava3.core.Observable;

public final class MomentsFriendModifyListener implements FriendModifyPopup.ModifyActionListener {
    public final MomentsFragment momentsFragment;
    /**
     * Adapter index of the post, fixed at construction and read again on each click.
     */
    public final int position;

    public MomentsFriendModifyListener(MomentsFragment momentsFragment, int position) {
        this.momentsFragment = momentsFragment;
        this.position = position;
    }

    @Override
    public final void onClick() {
        final MomentsFragment moment = momentsFragment;
        ResponseTransformer responseTransformer = ResponseTransformer.INSTANCE;
        SchedulersTransformer requestTransformer = SchedulersTransformer.INSTANCE;

        // the author's own post is deleted, any other one goes the other way
        if (BaseApp.getInstance().user != null && TextUtils.equals(moment.friendAdapter.getItem(position).getAuthorid(), BaseApp.getInstance().user.getId())) {
            UserSongListPresenter presenter = moment.presenter;
            String id = moment.friendAdapter.getItem(position).getId();
            if (BaseApp.getInstance().user != null) {
                // The request body comes from buildUserParams with the user id and post id, and
                // the same two ids are also passed directly to the API call.
                Observable request = presenter.model.api.deleteDynamic(BaseApp.getInstance().user.getId(), id, presenter.model.helper.buildUserParams(BaseApp.getInstance().user.getId(), id));
                request.compose(requestTransformer).compose(responseTransformer).compose(((FriendsView) presenter.view).bindToLifecycle()).subscribe(new DeletePostObserver(presenter, presenter.view, false));
            }
            // The row is removed right after subscribing, without waiting for the delete response.
            moment.friendAdapter.removeAt(position);
        } else {
            // This branch is also taken when nobody is logged in; the check inside then skips the
            // request, so nothing is sent.
            UserSongListPresenter presenter = moment.presenter;
            String id = moment.friendAdapter.getItem(position).getId();
            if (BaseApp.getInstance().user != null) {
                Observable request = presenter.model.api.reportComplaint(BaseApp.getInstance().user.getId(), id, presenter.model.helper.buildUserParams(BaseApp.getInstance().user.getId(), id));
                request.compose(requestTransformer).compose(responseTransformer).compose(((FriendsView) presenter.view).bindToLifecycle()).subscribe(new ReportPostObserver(presenter, presenter.view, false));
            }
        }
    }
}
