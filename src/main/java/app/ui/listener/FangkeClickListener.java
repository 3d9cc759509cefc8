/*
 * Opens another user's home page when a visitor row is tapped, copying the row's fields into a new
 * DataUserEntity passed under INTENT_KEY. Rows whose jump_home is not 1 show a toast instead.
 * safedkStartActivity writes a SafeDK log line and then starts the activity.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MsgListActivity;
import com.tw.mp3.activity.activity.OtherHomeActivity;
import com.tw.mp3.bean.DataUserEntity;

import tw.free.music.downloader.mp3.download.R;

public final class FangkeClickListener implements OnItemClickListener {

    public final MsgListActivity activity;

    public FangkeClickListener(MsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MsgListActivity activity = this.activity;

        // Only a jump_home of exactly 1 allows navigation; any other value, e.g. 0, falls through
        // to the toast.
        if (activity.visitorAdapter.getItem(position).getJump_home() == 1) {
            // Only id, sex, name, signature and logo are copied; other DataUserEntity fields keep
            // their defaults.
            DataUserEntity entity = new DataUserEntity();
            entity.setId(activity.visitorAdapter.getItem(position).getUserid());
            entity.setSex(activity.visitorAdapter.getItem(position).getSex());
            entity.setName(activity.visitorAdapter.getItem(position).getName());
            entity.setSignature(activity.visitorAdapter.getItem(position).getSignature());
            entity.setLogo(activity.visitorAdapter.getItem(position).getLogo());
            safedkStartActivity(activity, new Intent(activity, OtherHomeActivity.class).putExtra("INTENT_KEY", entity));
        } else {
            activity.showToast(activity.getString(R.string.user_no));
        }
    }

    // SafeDK-logged startActivity; a null intent is ignored
    public static void safedkStartActivity(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
