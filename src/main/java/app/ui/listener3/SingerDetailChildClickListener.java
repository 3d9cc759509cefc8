/*
 * Turns a tap on one child view of a song row on the singer detail screen into onMusicClick(list,
 * position, true) on the adapter's callback. Only a child whose id is R.id.mm reacts.
 * SingerDetailMusicClickListener sends false for the whole-row tap.
 */
package app.ui.listener3;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.madapter.MusicListAdapter;
import com.tw.mp3.madapter.SingerDetailAdapter;

import app.ui.listener.SingerDetailListener;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public final class SingerDetailChildClickListener implements OnItemChildClickListener {
    public final SingerDetailAdapter adapter;
    public final MusicListAdapter musicAdapter;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SingerDetailAdapter detailAdapter = this.adapter;
        BaseQuickAdapter musicAdapter = this.musicAdapter;
        if (view.getId() == R.id.mm) {
            // The callback is read on each tap, and a null callback drops the event.
            SingerDetailAdapter.Callback callback = detailAdapter.callback;
            if (callback != null) {
                // The whole list of the inner MusicListAdapter is sent with the tapped index. The
                // callback must be a SingerDetailListener, or the cast below throws
                // ClassCastException.
                List data = musicAdapter.getData();
                ((SingerDetailListener) callback).onMusicClick(data, position, true);
            }
        }
    }

    public SingerDetailChildClickListener(SingerDetailAdapter singerDetailAdapter, MusicListAdapter musicListAdapter) {
        this.adapter = singerDetailAdapter;
        this.musicAdapter = musicListAdapter;
    }
}
