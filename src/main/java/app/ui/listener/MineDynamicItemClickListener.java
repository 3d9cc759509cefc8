/*
 * Dispatches clicks on child views in the feed rows by view id: opening comments, toggling a like,
 * showing a delete-or-report popup, and playing or opening the entry by its type. The first three
 * need the "USER_LOGIN" flag in shared preferences to be true; otherwise they open LoginActivity
 * instead. Row data is read from the activity's adapter at the clicked position. Every activity
 * launch goes through the two static helpers at the bottom.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.LoginActivity;
import com.tw.mp3.activity.activity.MCommentActivity;
import com.tw.mp3.activity.activity.MineDynamicActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.popupdialog.FriendModifyPopup;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.FriendEntity;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.ArrayList;

import app.presenter.PlaylistPresenter4;
import app.presenter.TextResultObserver;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.util2.StringUtils;
import app.view.FriendListView;
import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;

public final class MineDynamicItemClickListener implements OnItemChildClickListener
{
    public final MineDynamicActivity activity;

    public MineDynamicItemClickListener(MineDynamicActivity activity) {this.activity = activity;}

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // The item is passed to MCommentActivity as a Parcelable under INTENT_KEY2, with
        // INTENT_KEY 4, and the activity is started for a result with request code 123.
        if (view.getId()==R.id.pa){
            if (SharedPrefsUtils.getBoolean(activity, "USER_LOGIN", false))
            {
                startActivityForResultSafely(activity, new Intent(activity, MCommentActivity.class).putExtra("INTENT_KEY", 4).putExtra("INTENT_KEY2", (Parcelable)activity.adapter.getItem(position)),123);
            }
            else
            {
                // Not logged in: opens LoginActivity with INTENT_KEY 1, the same fallback that the
                // like and popup branches use.
                startActivitySafely(activity, new Intent(activity, LoginActivity.class).putExtra("INTENT_KEY", 1));
            }
        }else if (view.getId()==R.id.p6){
            if (SharedPrefsUtils.getBoolean(activity, "USER_LOGIN", false))
            {
                int likeCount=((FriendEntity)activity.adapter.getItem(position)).getLike();
                if (((FriendEntity)activity.adapter.getItem(position)).getLiked()==1){
                    likeCount--;
                    ((FriendEntity)activity.adapter.getItem(position)).setLiked(0);
                } else {
                    likeCount++;
                    ((FriendEntity)activity.adapter.getItem(position)).setLiked(1);
                }
                ((FriendEntity)activity.adapter.getItem(position)).setLike(likeCount);
                // The row is redrawn from the updated entity before any server call is made.
                activity.adapter.notifyItemChanged(position);
                //同步点赞状态
                PlaylistPresenter4 presenter = activity.typedPresenter;
                String id = ((FriendEntity)activity.adapter.getItem(position)).getId();
                int liked = ((FriendEntity)activity.adapter.getItem(position)).getLiked();
                // The sync runs only when BaseApp holds a user; without one, the local toggle is
                // not sent. liked is read after the toggle, so the new state is what gets sent.
                if (BaseApp.getInstance().user != null)
                {
                    Observable observable = presenter.model.sendAction(BaseApp.getInstance().user.getId(), id, liked);
                    observable.compose(ResponseTransformer.INSTANCE).compose(SchedulersTransformer.INSTANCE).compose(((FriendListView) presenter.view).bindToLifecycle())
                            .subscribe(new TextResultObserver(presenter, presenter.view, false));
                }
            }
            else
            {
                startActivitySafely(activity, new Intent(activity, LoginActivity.class).putExtra("INTENT_KEY", 1));
            }
        }else if (view.getId()==R.id.mm){
            if (SharedPrefsUtils.getBoolean(activity, "USER_LOGIN", false))
            {
                // The popup is created once and reused. Its callback is replaced with a
                // FriendDeleteListener for this position before it is shown.
                if (activity.modifyPopup == null)
                {
                    activity.modifyPopup = new FriendModifyPopup(activity);
                }
                FriendModifyPopup modifyPopup = activity.modifyPopup;
                modifyPopup.callback = new FriendDeleteListener(activity,position);
                //作者为当前用户时显示删除
                modifyPopup.showDeleteOrReport(BaseApp.getInstance().user != null && TextUtils.equals(((FriendEntity)activity.adapter.getItem(position)).getAuthorid(),BaseApp.getInstance().user.getId()));
            }
            else
            {
                startActivitySafely(activity, new Intent(activity, LoginActivity.class).putExtra("INTENT_KEY", 1));
            }
        }else if (view.getId()==R.id.ex){
            //类型：1-歌曲（mus_data），2-视频（mv_data），3和6-用sys_data传数据，4和7-用create_data传数据
            if (TextUtils.equals(((FriendEntity)activity.adapter.getItem(position)).getType(),"1")){
                // Type 1 plays the mus_data song on its own, as a one-item list starting at index
                // 0. A RemoteException from the music service is only printed.
                try{
                    ArrayList<MusicEntity> localNest=new ArrayList<>();
                    localNest.add(((FriendEntity)activity.adapter.getItem(position)).getMus_data());
                    activity.musicService.playList(localNest,0);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
            }else if (TextUtils.equals(((FriendEntity)activity.adapter.getItem(position)).getType(),"2")){
                // On API 23 and up, type 2 needs the overlay permission. Without it, the position
                // is saved in clickedPosition and the overlay settings screen for this package
                // opens with request code 0, so nothing plays on this click.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(activity)){
                        //没有悬浮窗权限,申请权限
                        activity.clickedPosition=position;
                        startActivityForResultSafely(activity, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,Uri.parse(StringUtils.newBuilderOne("package:").append(activity.getPackageName()).toString())),0);
                    } else {
                        //有悬浮窗权限
                        try{
                            ArrayList<MusicEntity> localNest=new ArrayList<>();
                            localNest.add(((FriendEntity)activity.adapter.getItem(position)).getMv_data());
                            activity.musicService.playList(localNest,0);
                        }catch (RemoteException e){
                            e.printStackTrace();
                        }
                    }
                } else  {
                    // Below API 23, canDrawOverlays is not available, so mv_data plays directly in
                    // the same way.
                    try{
                        ArrayList<MusicEntity> localNest=new ArrayList<>();
                        localNest.add(((FriendEntity)activity.adapter.getItem(position)).getMv_data());
                        activity.musicService.playList(localNest,0);
                    }catch (RemoteException e){
                        e.printStackTrace();
                    }
                }
            }else if (TextUtils.equals(((FriendEntity)activity.adapter.getItem(position)).getType(),"3")
                    || TextUtils.equals(((FriendEntity)activity.adapter.getItem(position)).getType(),"6")){
                // Types 3 and 6 open MySonglistDetailsActivity with INTENT_KEY 2 and sys_data;
                // types 4 and 7 below use INTENT_KEY 1 and create_data. Any other type does
                // nothing.
                startActivitySafely(activity, new Intent(activity, MySonglistDetailsActivity.class).putExtra("INTENT_KEY",2).putExtra("INTENT_KEY2",((FriendEntity)activity.adapter.getItem(position)).getSys_data()));

            }else if (TextUtils.equals(((FriendEntity)activity.adapter.getItem(position)).getType(),"4")
                    || TextUtils.equals(((FriendEntity)activity.adapter.getItem(position)).getType(),"7")){
                if (BaseApp.getInstance().user != null && TextUtils.equals(((FriendEntity)activity.adapter.getItem(position)).getAuthorid(),BaseApp.getInstance().user.getId())){
                    startActivitySafely(activity, new Intent(activity, MySonglistDetailsActivity.class).putExtra("INTENT_KEY",1).putExtra("INTENT_KEY2",((FriendEntity)activity.adapter.getItem(position)).getCreate_data()));
                }else {
                    startActivitySafely(activity, new Intent(activity, MySonglistDetailsActivity.class).putExtra("INTENT_KEY",1).putExtra("INTENT_KEY2",((FriendEntity)activity.adapter.getItem(position)).getCreate_data()));
                }
            }
        }
    }

    /**
     * Starts an activity after writing a fixed debug log line. The line is logged even when the
     * intent is null and nothing starts.
     */
    public static void startActivitySafely(Activity activity, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
        {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Same as startActivitySafely, but calls startActivityForResult with the given request code.
     */
    public static void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null)
        {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
