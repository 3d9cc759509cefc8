/*
 * Sends a whole-row tap on a song on the singer detail page to the callback as onMusicClick(list,
 * position, false). The list is the full data of the inner MusicListAdapter. Nothing happens while
 * the SingerDetailAdapter has no callback.
 */
package app.ui.listener3;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.madapter.MusicListAdapter;
import com.tw.mp3.madapter.SingerDetailAdapter;

import app.ui.listener.SingerDetailListener;

import java.util.List;

public final class SingerDetailMusicClickListener implements OnItemClickListener {
    public final SingerDetailAdapter adapter;
    public final MusicListAdapter musicAdapter;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SingerDetailAdapter detailAdapter = this.adapter;
        BaseQuickAdapter musicAdapter = this.musicAdapter;
        SingerDetailAdapter.Callback callback = detailAdapter.callback;
        if (callback != null) {
            // The callback must be a SingerDetailListener, or the cast below throws
            // ClassCastException.
            List data = musicAdapter.getData();
            ((SingerDetailListener) callback).onMusicClick(data, position, false);
        }
    }

    public SingerDetailMusicClickListener(SingerDetailAdapter singerDetailAdapter, MusicListAdapter musicListAdapter) {
        this.adapter = singerDetailAdapter;
        this.musicAdapter = musicListAdapter;
    }
}
