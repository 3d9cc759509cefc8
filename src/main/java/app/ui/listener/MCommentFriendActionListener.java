package app.ui.listener;

import android.text.TextUtils;

import com.tw.mp3.activity.activity.MCommentActivity;
import com.tw.mp3.activity.popupdialog.FriendModifyPopup;
import com.tw.mp3.base.BaseApp;

import java.util.Objects;

import app.presenter.CommentPresenter;
import app.presenter.PlayControlObserver;
import app.presenter.StopControlObserver;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.view.CommentView;
import io.reactivex.rxjava3.core.Observable;

public final class MCommentFriendActionListener implements FriendModifyPopup.ModifyActionListener {
    public final MCommentActivity activity;

    public MCommentFriendActionListener(MCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        MCommentActivity theActivity = this.activity;

        ResponseTransformer responseTransformer = ResponseTransformer.INSTANCE;
        SchedulersTransformer schedulersTransformer = SchedulersTransformer.INSTANCE;

        // A null user fails this test and falls into the report branch, where the inner user check
        // then sends nothing, so a tap with no logged-in user has no effect.
        if (BaseApp.getInstance().user != null && TextUtils.equals(theActivity.friend.getAuthorid(), BaseApp.getInstance().user.getId())) {
            CommentPresenter presenter = theActivity.typedPresenter;
            String targetId = theActivity.targetId;
            Objects.requireNonNull(presenter);
            if (BaseApp.getInstance().user != null) {
                Observable request = presenter.model.api.deleteDynamic(BaseApp.getInstance().user.getId(), targetId, presenter.model.helper.buildUserParams(BaseApp.getInstance().user.getId(), targetId));
                request.compose(schedulersTransformer).compose(responseTransformer)
                        .compose(((CommentView) presenter.view).bindToLifecycle())
                        .subscribe(new PlayControlObserver(presenter, presenter.view, true));
            }
        } else {
            CommentPresenter presenter = theActivity.typedPresenter;
            String targetId = theActivity.targetId;
            Objects.requireNonNull(presenter);
            if (BaseApp.getInstance().user != null) {
                // The two branches differ only in the API call and the observer: the delete uses
                // PlayControlObserver with true, the report uses StopControlObserver with false.
                Observable request = presenter.model.api.reportComplaint(BaseApp.getInstance().user.getId(), targetId, presenter.model.helper.buildUserParams(BaseApp.getInstance().user.getId(), targetId));
                request.compose(schedulersTransformer).compose(responseTransformer)
                        .compose(((CommentView) presenter.view).bindToLifecycle())
                        .subscribe(new StopControlObserver(presenter, presenter.view, false));
            }
        }
    }
}
