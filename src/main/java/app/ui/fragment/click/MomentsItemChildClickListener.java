/*
 * Routes taps on child views of a moments list row to an action chosen by the view id. The actions
 * are opening a profile, opening comments or the login screen, toggling a like locally and sending
 * it through the fragment's presenter, showing an edit popup, or playing or opening the row's
 * content according to its type string. Every branch reads the row from the fragment's
 * friendAdapter at the tapped position. The login-gated branches check the "USER_LOGIN" preference
 * before anything else. Activities are launched through the two static helpers at the end, which
 * skip a null intent.
 */
package app.ui.fragment.click;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.HomePageActivity;
import com.tw.mp3.activity.activity.LoginActivity;
import com.tw.mp3.activity.activity.MCommentActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.activity.OtherHomeActivity;
import com.tw.mp3.activity.fragment.MomentsFragment;
import com.tw.mp3.activity.popupdialog.FriendModifyPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.DataUserEntity;
import com.tw.mp3.bean.FriendEntity;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.presenter.StringResultObserver3;
import app.presenter.UserSongListPresenter;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.view.FriendsView;

import java.util.ArrayList;
import java.util.List;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;

/**
 * 封装点击动态列表中Item的子View逻辑
 *
 */
public final class MomentsItemChildClickListener implements OnItemChildClickListener {
    /**
     * The fragment whose adapter, presenter, popup and selectedPosition fields this handler reads
     * and writes; it must be attached when a click arrives, because requireContext and
     * requireActivity are called on it.
     */
    public final MomentsFragment fragment;

    public MomentsItemChildClickListener(MomentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MomentsFragment f = fragment;
        // A post by the current user opens HomePageActivity, and this test needs a non-null
        // current user. Another author's profile opens only when the row's jump_home flag is 1;
        // otherwise the tap does nothing.
        if (view.getId() == R.id.ms) {//头像
            if (BaseApp.getInstance().user != null && TextUtils.equals(f.friendAdapter.getItem(position).getAuthorid(), BaseApp.getInstance().user.getId())) {
                Intent intent = new Intent(f.requireContext(), HomePageActivity.class);
                startActivitySafely(f, intent);
            } else {
                if (f.friendAdapter.getItem(position).getJump_home() == 1) {
                    // Copies the row's author id, sex, name, signature and logo into a new
                    // DataUserEntity, which is passed to OtherHomeActivity under "INTENT_KEY".
                    DataUserEntity entity = new DataUserEntity();
                    entity.setId(f.friendAdapter.getItem(position).getAuthorid());
                    entity.setSex(f.friendAdapter.getItem(position).getSex());
                    entity.setName(f.friendAdapter.getItem(position).getName());
                    entity.setSignature(f.friendAdapter.getItem(position).getSignature());
                    entity.setLogo(f.friendAdapter.getItem(position).getLogo());
                    Intent intent = new Intent(f.requireActivity(), OtherHomeActivity.class)
                            .putExtra("INTENT_KEY", entity);
                    startActivitySafely(f, intent);
                }
            }
        } else if (view.getId() == R.id.pa) {//评论
            if (SharedPrefsUtils.getBoolean(f.requireContext(), "USER_LOGIN", false)) {
                Intent intent = new Intent(f.requireContext(), MCommentActivity.class)
                        .putExtra("INTENT_KEY", 4)
                        .putExtra("INTENT_KEY2", (Parcelable) f.friendAdapter.getItem(position));
                // Started for a result with request code 123, with "INTENT_KEY" 4 and the row
                // itself passed as a Parcelable under "INTENT_KEY2".
                startActivityForResultSafely(f, intent, 123);
            } else {
                Intent intent = new Intent(f.requireActivity(), LoginActivity.class)
                        .putExtra("INTENT_KEY", 1);
                startActivitySafely(f, intent);
            }
        } else if (view.getId() == R.id.p6) {//点赞
            if (SharedPrefsUtils.getBoolean(f.requireContext(), "USER_LOGIN", false)) {
                // The like state is flipped and the count adjusted before any request is sent, so
                // the row redraws at once through notifyItemChanged. For example, liked 1 with
                // count 5 becomes liked 0 with count 4, and liked 0 with count 5 becomes liked 1
                // with count 6. The request then carries the new liked value.
                int like = f.friendAdapter.getItem(position).getLike();
                if (f.friendAdapter.getItem(position).getLiked() == 1) {
                    f.friendAdapter.getItem(position).setLiked(0);
                    like -= 1;
                } else {
                    f.friendAdapter.getItem(position).setLiked(1);
                    like += 1;
                }
                f.friendAdapter.getItem(position).setLike(like);
                f.friendAdapter.notifyItemChanged(position);
                UserSongListPresenter presenter = f.presenter;
                String id = f.friendAdapter.getItem(position).getId();
                int liked = f.friendAdapter.getItem(position).getLiked();
                // The request is sent only when a user object exists; if it is null despite the
                // login preference, the local toggle stays and nothing is sent. The Observable
                // passes through the scheduler and response transformers and is bound to the
                // presenter view's lifecycle before StringResultObserver3 subscribes.
                if (BaseApp.getInstance().user != null) {
                    Observable observable = presenter.model.sendAction(BaseApp.getInstance().user.getId(), id, liked);
                    observable.compose(SchedulersTransformer.INSTANCE).compose(ResponseTransformer.INSTANCE)
                            .compose(((FriendsView) presenter.view).bindToLifecycle())
                            .subscribe(new StringResultObserver3(presenter, presenter.view, false));
                }
            } else {
                Intent intent = new Intent(f.requireActivity(), LoginActivity.class)
                        .putExtra("INTENT_KEY", 1);
                startActivitySafely(f, intent);
            }
        } else if (view.getId() == R.id.mm) {//更多
            if (SharedPrefsUtils.getBoolean(f.requireContext(), "USER_LOGIN", false)) {
                // The popup is created once and then reused. Each tap replaces its callback with a
                // listener holding the current position, so popup actions apply to the last tapped
                // row. showDeleteOrReport receives whether the row's author id equals the current
                // user's id.
                if (f.modifyPopup == null)
                    f.modifyPopup = new FriendModifyPopup(f.requireContext());
                FriendModifyPopup modifyPopup = f.modifyPopup;
                modifyPopup.callback = new MomentsFriendModifyListener(f, position);
                modifyPopup.showDeleteOrReport(
                        TextUtils.equals(f.friendAdapter.getItem(position).getAuthorid()
                                , BaseApp.getInstance().user.getId()));
            } else {
                Intent intent = new Intent(f.requireActivity(), LoginActivity.class)
                        .putExtra("INTENT_KEY", 1);
                startActivitySafely(f, intent);
            }
        } else if (view.getId() == R.id.ex) {//点击播放
            // Type "1" plays the row's mus_data as a one-item playlist from index 0 through the
            // hosting BaseActivity's music service. A RemoteException from that service is only
            // printed.
            if (TextUtils.equals(f.friendAdapter.getItem(position).getType(), "1")) {
                try {
                    List<MusicEntity> musicEntities = new ArrayList<>();
                    musicEntities.add(f.friendAdapter.getItem(position).getMus_data());
                    ((BaseActivity) f.requireActivity()).musicService.playList(musicEntities, 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(f.friendAdapter.getItem(position).getType(), "2")) {
                // Type "2" plays mv_data in the same way. From API 23 up, it plays only when the
                // app may draw overlays. Without that permission, the tapped position is stored in
                // selectedPosition and the system overlay settings screen for this package is
                // started with request code 0. Below API 23, it plays directly.
                if (Build.VERSION.SDK_INT >= 23) {

                    if (Settings.canDrawOverlays(f.requireActivity())) {
                        try {
                            List<MusicEntity> videoEntites = new ArrayList<>();
                            videoEntites.add(f.friendAdapter.getItem(position).getMv_data());
                            ((BaseActivity) f.requireActivity()).musicService.playList(videoEntites, 0);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    } else {
                        f.selectedPosition = position;
                       //悬浮框权限要求了
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + f.requireActivity().getPackageName()));
                        startActivityForResultSafely(f, intent, 0);
                    }
                } else {
                    try {
                        List<MusicEntity> videoEntites = new ArrayList<>();
                        videoEntites.add(f.friendAdapter.getItem(position).getMv_data());
                        ((BaseActivity) f.requireActivity()).musicService.playList(videoEntites, 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }


            } else if (TextUtils.equals(f.friendAdapter.getItem(position).getType(), "3")
                    || TextUtils.equals(f.friendAdapter.getItem(position).getType(), "6")) {
                // Types "3" and "6" open the song list screen with "INTENT_KEY" 2 and the row's
                // sys_data under "INTENT_KEY2". Any type string not handled here does nothing.
                Intent intent = new Intent(f.requireActivity(), MySonglistDetailsActivity.class)
                        .putExtra("INTENT_KEY", 2)
                        .putExtra("INTENT_KEY2", f.friendAdapter.getItem(position).getSys_data());
                startActivitySafely(f, intent);
            } else if (TextUtils.equals(f.friendAdapter.getItem(position).getType(), "4")
                    || TextUtils.equals(f.friendAdapter.getItem(position).getType(), "7")) {
                // Types "4" and "7" open the song list screen with "INTENT_KEY" 1 and the row's
                // create_data. The author check reads the current user's id.
                if (TextUtils.equals(f.friendAdapter.getItem(position).getAuthorid(),
                        BaseApp.getInstance().user.getId())) {
                    Intent intent = new Intent(f.requireActivity(), MySonglistDetailsActivity.class)
                            .putExtra("INTENT_KEY", 1)
                            .putExtra("INTENT_KEY2", f.friendAdapter.getItem(position).getCreate_data());
                    startActivitySafely(f, intent);
                } else {
                    Intent intent = new Intent(f.requireActivity(), MySonglistDetailsActivity.class)
                            .putExtra("INTENT_KEY", 1)
                            .putExtra("INTENT_KEY2", f.friendAdapter.getItem(position).getCreate_data());
                    startActivitySafely(f, intent);
                }
            }
        }
    }

    /**
     * Logs the call and returns without doing anything for a null intent. Otherwise it starts the
     * activity from the fragment, so the result is delivered to that fragment with the given
     * request code.
     */
    public static void startActivityForResultSafely(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the helper above, but without a request code; MusicVideoItemClickListener2 holds an
     * identical copy.
     */
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
