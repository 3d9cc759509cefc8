/*
 * Opens the detail screen for a song list tapped in the search results. The SongListEntity at the
 * tapped position of the MySonglistAdapter is sent as INTENT_KEY2, together with INTENT_KEY set to
 * 2; SingerDetailSongListClickListener sends the same pair of extras. An analytics event is logged
 * first, and then the callback's fragment starts MySonglistDetailsActivity.
 */
package app.ui.listener3;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.activity.fragment.MusicVideoFragment;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.MySonglistAdapter;
import com.tw.mp3.madapter.SearchAllAdapter;

import analytics.AdManager;

public final class SearchSongListClickListener implements OnItemClickListener {
    public final SearchAllAdapter adapter;
    public final MySonglistAdapter songListAdapter;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchAllAdapter searchAdapter = this.adapter;
        BaseQuickAdapter songListAdapter = this.songListAdapter;
        SearchAllAdapter.Callback callback = searchAdapter.callback;
        if (callback != null) {
            // The position indexes the inner MySonglistAdapter, so the item is taken from that
            // adapter and not from the outer search adapter.
            SongListEntity item = (SongListEntity) songListAdapter.getItem(position);
            MusicVideoFragment.MusicVideoCallback videoCallback = (MusicVideoFragment.MusicVideoCallback) callback;
            // Fixed event literals are logged before the launch, on every tap that has a callback.
            AdManager.logFirebaseEvent("\u641c\u7d22\u7ed3\u679c", "\u9996\u9875\u70b9\u51fb\u6b4c\u5355");
            // requireContext throws IllegalStateException if the fragment is detached. The entity
            // is passed as an extra, so SongListEntity must be a type that putExtra accepts.
            startActivityFromFragment(videoCallback.fragment,
                    new Intent(videoCallback.fragment.requireContext(), MySonglistDetailsActivity.class).putExtra("INTENT_KEY", 2)
                    .putExtra("INTENT_KEY2", item));
        }
    }

    public SearchSongListClickListener(SearchAllAdapter searchAllAdapter, MySonglistAdapter mySonglistAdapter) {
        this.adapter = searchAllAdapter;
        this.songListAdapter = mySonglistAdapter;
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        // The log line is written unconditionally, before a null intent is rejected.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
