/*
 * Opens the singer detail screen for a singer tapped in the search results. The Singer at the
 * tapped position of the GeshouAdapter travels to YtSingerDetailsActivity as the INTENT_KEY extra,
 * so Singer must be a type that putExtra accepts. An analytics event is logged through AdManager
 * before the callback's fragment starts the activity through startActivityFromFragment.
 */
package app.ui.listener3;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.YtSingerDetailsActivity;
import com.tw.mp3.activity.fragment.MusicVideoFragment;
import com.tw.mp3.madapter.GeshouAdapter;
import com.tw.mp3.madapter.SearchAllAdapter;
import com.jalretra.youtube.entity.Singer;

import analytics.AdManager;

public final class SearchSingerClickListener implements OnItemClickListener {
    public final SearchAllAdapter adapter;
    public final GeshouAdapter geshouAdapter;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchAllAdapter searchAdapter = this.adapter;
        BaseQuickAdapter geshouAdapter = this.geshouAdapter;
        SearchAllAdapter.Callback callback = searchAdapter.callback;
        if (callback != null) {
            // The item comes from the inner GeshouAdapter, because the position belongs to that
            // adapter and not to the SearchAllAdapter.
            Singer item = (Singer) geshouAdapter.getItem(position);
            MusicVideoFragment.MusicVideoCallback videoCallback = (MusicVideoFragment.MusicVideoCallback) callback;
            // Both event arguments are fixed literals, and they are logged before the launch, so
            // the event is recorded even if starting the activity then fails.
            AdManager.logFirebaseEvent("\u641c\u7d22\u7ed3\u679c", "\u9996\u9875\u70b9\u51fb\u6b4c\u624b");
            // requireContext throws IllegalStateException when the fragment is not attached to a
            // context.
            startActivityFromFragment(videoCallback.fragment,
                    new Intent(videoCallback.fragment.requireContext(), YtSingerDetailsActivity.class).putExtra("INTENT_KEY", item));
        }
    }

    public SearchSingerClickListener(SearchAllAdapter searchAllAdapter, GeshouAdapter geshouAdapter) {
        this.adapter = searchAllAdapter;
        this.geshouAdapter = geshouAdapter;
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        // The fixed log line is written before the null check, so it also appears when the intent
        // is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
