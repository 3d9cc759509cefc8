/*
 * Handles child clicks in the message list. Tapping the R.id.ms child opens the sender's home
 * page, unless the sender is the signed-in user. The sender's fields are copied into a
 * DataUserEntity and passed under INTENT_KEY. safedkStartActivity writes a SafeDK log line and
 * then starts the activity.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MsgListActivity;
import com.tw.mp3.activity.activity.OtherHomeActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.DataUserEntity;

import tw.free.music.downloader.mp3.download.R;

public final class MsgUserClickListener implements OnItemChildClickListener {

    public final MsgListActivity activity;

    public MsgUserClickListener(MsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MsgListActivity activity = this.activity;
        int id = view.getId();

        // Clicks on any other child id are ignored.
        if (id == R.id.ms) {
            // Rows whose userid equals the signed-in user's id, compared with TextUtils.equals,
            // open nothing.
            if (!TextUtils.equals(activity.messageListAdapter.getItem(position).getUserid(), BaseApp.getInstance().user.getId())) {
                // Unlike the visitor list, a jump_home other than 1 shows no toast here; the tap
                // simply does nothing.
                if (activity.messageListAdapter.getItem(position).getJump_home() == 1) {
                    // Only id, sex, name, signature and logo are copied; other entity fields keep
                    // their defaults.
                    DataUserEntity entity = new DataUserEntity();
                    entity.setId(activity.messageListAdapter.getItem(position).getUserid());
                    entity.setSex(activity.messageListAdapter.getItem(position).getSex());
                    entity.setName(activity.messageListAdapter.getItem(position).getName());
                    entity.setSignature(activity.messageListAdapter.getItem(position).getSignature());
                    entity.setLogo(activity.messageListAdapter.getItem(position).getLogo());
                    safedkStartActivity(activity, new Intent(activity, OtherHomeActivity.class).putExtra("INTENT_KEY", entity));
                }
            }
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
