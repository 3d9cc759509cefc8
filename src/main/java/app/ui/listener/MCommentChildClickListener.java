package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.JsonObject;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.HomePageActivity;
import com.tw.mp3.activity.activity.MCommentActivity;
import com.tw.mp3.activity.activity.OtherHomeActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.DataUserEntity;

import java.util.Objects;

import app.database.MusicListRepository;
import app.database.api.ApiService;
import app.presenter.CommentPresenter;
import app.presenter.StringResultObserver;
import app.util.SchedulersTransformer;
import app.util.ResponseTransformer;
import app.cache.util.AppUtils;
import app.util2.StringUtils;
import app.view.CommentView;
import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;

public final class MCommentChildClickListener implements OnItemChildClickListener {
    public final MCommentActivity activity;

    public MCommentChildClickListener(MCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MCommentActivity theActivity = activity;
        Objects.requireNonNull(theActivity);
        if (view.getId() == R.id.n2) {
            // 处理点赞按钮
            int likes = theActivity.commentAdapter.getItem(position).getLike();
            // Liked is flipped between 1 and 0, and the count moves with it: liked 1 with 5 likes
            // becomes 0 with 4. Any other liked value counts as not liked, so 5 likes become 6 and
            // liked becomes 1.
            if (theActivity.commentAdapter.getItem(position).getLiked() == 1) {
                theActivity.commentAdapter.getItem(position).setLiked(0);
                likes--;
            } else {
                likes++;
                theActivity.commentAdapter.getItem(position).setLiked(1);
            }
            theActivity.commentAdapter.getItem(position).setLike(likes);
            // The row is redrawn before any request, so the toggle shows even when no user is
            // logged in or the request fails; nothing here rolls it back.
            theActivity.commentAdapter.notifyItemChanged(position);

            CommentPresenter presenter = theActivity.typedPresenter;
            int type = theActivity.sourceType;
            String targetId = theActivity.targetId;
            String commentId = theActivity.commentAdapter.getItem(position).getId();
            // This is read after the toggle, so the action sent is the new state: 1 for liked, 0
            // for unliked.
            int liked = theActivity.commentAdapter.getItem(position).getLiked();
            Objects.requireNonNull(presenter);
            if (BaseApp.getInstance().user != null) {
                MusicListRepository repository = presenter.model;
                String userId = BaseApp.getInstance().user.getId();
                ApiService apiService = repository.api;
                // The JSON starts from StringUtils.emptyJsonFor(repository.helper) and gets the
                // version code, user id, type, media id, comment id, action and a fixed appid
                // added to it.
                JsonObject params = StringUtils.emptyJsonFor(repository.helper);
                params.addProperty("version", Integer.valueOf(AppUtils.getVersionCode(BaseApp.getInstance())));
                params.addProperty("userid", userId);
                params.addProperty("type", Integer.valueOf(type));
                params.addProperty("mediaid", targetId);
                params.addProperty("comment_id", commentId);
                params.addProperty("action", Integer.valueOf(liked));
                params.addProperty("appid", Integer.valueOf(18));
                // The same values go both as separate arguments and inside the JSON string. That
                // string is passed through AppUtils.aesEncryptBase64 and sent as the last
                // argument.
                Observable request = apiService.setLike(userId, type, targetId, commentId, liked,
                        AppUtils.aesEncryptBase64(params.toString()));
                request.compose(SchedulersTransformer.INSTANCE).compose(ResponseTransformer.INSTANCE)
                        .compose(((CommentView) presenter.view).bindToLifecycle())
                        .subscribe(new StringResultObserver(presenter, presenter.view, false));
            }
        } else if (view.getId() == R.id.ms) {
            // 点击跳转个人详情页
            if (BaseApp.getInstance().user != null
                    && TextUtils.equals(theActivity.commentAdapter.getItem(position).getAuthorid(), BaseApp.getInstance().user.getId())) {
                startActivityWithLog(theActivity, new Intent(theActivity, HomePageActivity.class));
            } else if (theActivity.commentAdapter.getItem(position).getJump_home() == 1) {
                // The profile carries only the id, sex, name, signature and logo taken from the
                // comment, and is passed under INTENT_KEY.
                DataUserEntity user = new DataUserEntity();
                user.setId(theActivity.commentAdapter.getItem(position).getAuthorid());
                user.setSex(theActivity.commentAdapter.getItem(position).getSex());
                user.setName(theActivity.commentAdapter.getItem(position).getName());
                user.setSignature(theActivity.commentAdapter.getItem(position).getSignature());
                user.setLogo(theActivity.commentAdapter.getItem(position).getLogo());
                startActivityWithLog(theActivity, new Intent(theActivity, OtherHomeActivity.class).putExtra("INTENT_KEY", user));
            }
        }
    }

    /**
     * Writes a fixed debug log line, then starts the intent from the given activity. A null intent
     * is logged and then ignored.
     */
    public static void startActivityWithLog(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
