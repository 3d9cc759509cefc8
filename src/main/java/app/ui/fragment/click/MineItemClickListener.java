/*
 * Routes a tap on the mine fragment's AI list to a details screen chosen by the item's type. Type
 * 1 opens MySonglistDetailsActivity with the playlist entity, using mode 2 for lists whose source
 * is YouTube and mode 4 otherwise. Type 2 opens the pager activity in mode 12 with the item's
 * name, and type 3 opens it in mode 13 with no second extra. Any other type does nothing. Each
 * branch logs its own analytics event before starting the activity.
 */
package app.ui.fragment.click;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsPagerActivity;
import com.tw.mp3.activity.fragment.MineFragment;
import com.tw.mp3.bean.AiEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import analytics.AdManager;

public final class MineItemClickListener implements OnItemClickListener {
    public final MineFragment mineFragment;

    public MineItemClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final MineFragment fragment = mineFragment;
        // The item is read from the fragment's aiAdapter rather than the adapter argument.
        AiEntity entity = fragment.aiAdapter.getItem(position);
        if (entity.getType() == 1) {
            final SongListEntity songListEntity = entity.getSongListEntity();
            // TextUtils.equals returns false for a null source, so a list with no source falls
            // into the mode-4 branch.
            if (TextUtils.equals("FROM_YOUTUBE", songListEntity.getResFrom())) {
                AdManager.logFirebaseEvent("功能点击", "我的页流派点击");
                startFragmentActivity(fragment, new Intent(fragment.requireActivity(), MySonglistDetailsActivity.class)
                        .putExtra("INTENT_KEY", 2)
                        .putExtra("INTENT_KEY2", entity.getSongListEntity()));
            } else {
                AdManager.logFirebaseEvent("功能点击", "我的页周月榜点击");
                startFragmentActivity(fragment, new Intent(fragment.requireActivity(), MySonglistDetailsActivity.class)
                        .putExtra("INTENT_KEY", 4)
                        .putExtra("INTENT_KEY2", entity.getSongListEntity()));
            }
        } else if (entity.getType() == 2) {
            AdManager.logFirebaseEvent("功能点击", "我的页时下流行点击");
            startFragmentActivity(fragment, new Intent(fragment.requireActivity(), MySonglistDetailsPagerActivity.class)
                    .putExtra("INTENT_KEY", 12)
                    .putExtra("INTENT_KEY2", entity.getName()));
        } else if (entity.getType() == 3) {
            AdManager.logFirebaseEvent("功能点击", "我的页时下旧音乐点击");
            startFragmentActivity(fragment, new Intent(fragment.requireActivity(), MySonglistDetailsPagerActivity.class)
                    .putExtra("INTENT_KEY", 13));
        }
    }

    /**
     * Logs a fixed debug line and then starts the activity from the fragment; a null intent is
     * skipped.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
