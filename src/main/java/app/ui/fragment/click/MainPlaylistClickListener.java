/*
 * Opens the playlist details screen for a tapped row in the home fragment's playlist list, after
 * logging an analytics event. It passes mode 2 as the first extra and the tapped item, cast to
 * Parcelable, as the second, and starts the activity through the fragment.
 */
package app.ui.fragment.click;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.fragment.MainFragment;

import analytics.AdManager;

public final class MainPlaylistClickListener implements OnItemClickListener {
    public final MainFragment mainFragment;

    public MainPlaylistClickListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MainFragment fragment = mainFragment;
        AdManager.logFirebaseEvent("功能点击", "首页歌单详情");
        // The item is read from the fragment's songlistAdapter, not from the adapter argument.
        // requireActivity throws if the fragment is no longer attached.
        startFragmentActivity(fragment, new Intent(fragment.requireActivity(), MySonglistDetailsActivity.class)
                .putExtra("INTENT_KEY", 2)
                .putExtra("INTENT_KEY2", (Parcelable) fragment.songlistAdapter.getItem(position)));
    }

    /**
     * Logs a fixed debug line and then starts the activity from the fragment; a null intent is
     * logged but not started.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
