/*
 * Opens the song list details screen for a tapped song list in the search results, after logging
 * an analytics event. The adapter item is passed as a Parcelable under "INTENT_KEY2" with
 * "INTENT_KEY" 2, the same extras the moments list uses for its sys_data rows.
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
import com.tw.mp3.activity.fragment.MusicVideoFragment;

import analytics.AdManager;

public final class MusicVideoItemClickListener2 implements OnItemClickListener {
    public final MusicVideoFragment fragment;

    public MusicVideoItemClickListener2(MusicVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MusicVideoFragment f = fragment;
        AdManager.logFirebaseEvent("搜索结果", "点击歌单");
        Intent intent = new Intent(f.requireContext(), MySonglistDetailsActivity.class)
                .putExtra("INTENT_KEY", 2)
                .putExtra("INTENT_KEY2", (Parcelable) f.songlistAdapter.getItem(position));
        startActivitySafely(f, intent);
    }

    /**
     * Logs the call, returns for a null intent and otherwise starts the activity from the given
     * fragment.
     */
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
