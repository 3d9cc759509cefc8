/*
 * Opens the detail screen of a song list tapped on the singer detail page. The SongListEntity at
 * the tapped position of the MySonglistAdapter goes out as INTENT_KEY2, with INTENT_KEY set to 2.
 * SearchSongListClickListener sends the same extras from the search screen. The activity held by
 * the SingerDetailListener callback starts MySonglistDetailsActivity, so the tap is dropped while
 * no callback is set.
 */
package app.ui.listener3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.MySonglistAdapter;
import com.tw.mp3.madapter.SingerDetailAdapter;

import app.ui.listener.SingerDetailListener;

public final class SingerDetailSongListClickListener implements OnItemClickListener {
    public final SingerDetailAdapter adapter;
    public final MySonglistAdapter songListAdapter;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SingerDetailAdapter detailAdapter = this.adapter;
        BaseQuickAdapter songListAdapter = this.songListAdapter;
        SingerDetailAdapter.Callback callback = detailAdapter.callback;
        if (callback != null) {
            // The position indexes the inner MySonglistAdapter, so the item comes from there.
            SongListEntity item = (SongListEntity) songListAdapter.getItem(position);
            // The callback must be a SingerDetailListener, or this cast throws ClassCastException.
            // Its activity field is the context for the Intent.
            SingerDetailListener listener = (SingerDetailListener) callback;
            startActivityFromActivity(listener.activity,
                    new Intent(listener.activity, MySonglistDetailsActivity.class).putExtra("INTENT_KEY", 2)
                    .putExtra("INTENT_KEY2", item));
        }
    }

    public SingerDetailSongListClickListener(SingerDetailAdapter singerDetailAdapter, MySonglistAdapter mySonglistAdapter) {
        this.adapter = singerDetailAdapter;
        this.songListAdapter = mySonglistAdapter;
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        // The log line comes before the null check, so it is written even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
