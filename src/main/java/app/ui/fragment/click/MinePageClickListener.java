/*
 * Opens one of four library screens for a tapped row of the mine fragment's library list. It does
 * this by comparing the row's name with the names of the fragment's recent, playlist, download and
 * local entries. Recent opens the pager activity in mode 11 and playlists open MySonglistActivity
 * in mode 2. Downloads and local music open their activities with no extras. Every branch except
 * the local one logs an analytics event first.
 */
package app.ui.fragment.click;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.DownloadActivity;
import com.tw.mp3.activity.activity.MySonglistActivity;
import com.tw.mp3.activity.activity.LocalMusicsActivity;
import com.tw.mp3.activity.activity.MySonglistDetailsPagerActivity;
import com.tw.mp3.activity.fragment.MineFragment;
import com.tw.mp3.bean.LibEntity;

import analytics.AdManager;

public final class MinePageClickListener implements OnItemClickListener {
    public final MineFragment mineFragment;

    public MinePageClickListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final MineFragment fragment = mineFragment;
        // Rows are matched by name to the four library entries, tested in order. If two names are
        // equal, the earlier branch wins.
        LibEntity entity = fragment.libAdapter.getData().get(position);
        // The row comes from libAdapter's data list, so an out-of-range position throws there.
        // TextUtils.equals also treats two null names as equal, so a row with a null name matches
        // whichever entry first has a null name too.
        if (TextUtils.equals(entity.getName(), fragment.recentLib.getName())) {
            AdManager.logFirebaseEvent("功能点击", "我的页最近播放点击");
            startFragmentActivity(fragment, new Intent(fragment.requireActivity(), MySonglistDetailsPagerActivity.class).putExtra("INTENT_KEY", 11));
        } else if (TextUtils.equals(entity.getName(), fragment.songlistLib.getName())) {
            AdManager.logFirebaseEvent("功能点击", "歌单管理");
            startFragmentActivity(fragment, new Intent(fragment.requireActivity(), MySonglistActivity.class).putExtra("INTENT_KEY", 2));
        } else if (TextUtils.equals(entity.getName(), fragment.downloadLib.getName())) {
            AdManager.logFirebaseEvent("功能点击", "我的下载");
            startFragmentActivity(fragment, new Intent(fragment.requireActivity(), DownloadActivity.class));
        } else if (TextUtils.equals(entity.getName(), fragment.localLib.getName())) {
            startFragmentActivity(fragment, new Intent(fragment.requireActivity(), LocalMusicsActivity.class));
        } else {
            entity.getName();
            throw null;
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
