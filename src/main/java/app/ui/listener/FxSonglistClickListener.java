/*
 * Shows the songs of the tapped song list in the activity's music list.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.activity.FxSonglistActivity;

public final class FxSonglistClickListener implements OnItemClickListener {
    public final FxSonglistActivity activity;

    public FxSonglistClickListener(FxSonglistActivity activity) {
        this.activity = activity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FxSonglistActivity activity = this.activity;
        // setList replaces the music adapter's contents with the tapped list's entries, and
        // mRecMusic is made visible only afterwards, so it never shows stale rows.
        activity.musicVideoAdapter.setList(activity.songlistAdapter.getItem(position).getMusicEntities());
        activity.mRecMusic.setVisibility(View.VISIBLE);
    }
}
