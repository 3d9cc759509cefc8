package app.ui.listener;

import com.tw.mp3.activity.activity.MineDynamicActivity;
import com.tw.mp3.activity.popupdialog.FriendModifyPopup;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.FriendEntity;

import app.presenter.PlayerCallbackObserver;
import app.presenter.PlaylistPresenter4;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.view.FriendListView;

import java.util.Objects;
import io.reactivex.rxjava3.core.Observable;

public final class FriendDeleteListener implements FriendModifyPopup.ModifyActionListener {
    public final MineDynamicActivity activity;
    public final int position;

    public FriendDeleteListener(MineDynamicActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * 删除
     */
    @Override
    public void onClick() {
        MineDynamicActivity theActivity = activity;
        int pos = position;
        PlaylistPresenter4 presenter = theActivity.typedPresenter;
        // The id is read before removeAt, while position still points at this post.
        String id = ((FriendEntity) (theActivity.adapter.getItem(pos))).getId();
        Objects.requireNonNull(presenter);
        if (BaseApp.getInstance().user != null) {
            Observable request = presenter.model.api.deleteDynamic(BaseApp.getInstance().user.getId(), id, presenter.model.helper.buildUserParams(BaseApp.getInstance().user.getId(), id));
            // The request is only subscribed here. The on-screen removal does not wait for its
            // result, and bindToLifecycle ties the subscription to the view's lifecycle.
            request.compose(SchedulersTransformer.INSTANCE).compose(ResponseTransformer.INSTANCE)
                    .compose(((FriendListView) presenter.view).bindToLifecycle())
                    .subscribe(new PlayerCallbackObserver(presenter, presenter.view, false));
        }
        theActivity.adapter.removeAt(pos);
    }
}
