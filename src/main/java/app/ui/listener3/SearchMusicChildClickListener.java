/*
 * Turns a tap on one child view of a search-result song row into a playback request on the search
 * screen's callback. Only a child whose id is R.id.mm reacts. The callback receives the inner
 * MusicListAdapter's full data, the tapped position and true, whereas SearchMusicClickListener
 * sends false for a whole-row tap.
 */
package app.ui.listener3;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tw.mp3.activity.fragment.MusicVideoFragment;
import com.tw.mp3.madapter.MusicListAdapter;
import com.tw.mp3.madapter.SearchAllAdapter;

import java.util.List;

import tw.free.music.downloader.mp3.download.R;

public final class SearchMusicChildClickListener implements OnItemChildClickListener {
    public final SearchAllAdapter adapter;
    public final MusicListAdapter musicAdapter;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SearchAllAdapter searchAdapter = this.adapter;
        BaseQuickAdapter musicAdapter = this.musicAdapter;
        if (view.getId() == R.id.mm) {
            // The callback is read from the SearchAllAdapter on every tap, and a null callback
            // drops the tap.
            SearchAllAdapter.Callback callback = searchAdapter.callback;
            if (callback != null) {
                // The cast to MusicVideoFragment.MusicVideoCallback below fails with
                // ClassCastException for any other Callback implementation.
                List data = musicAdapter.getData();
                ((MusicVideoFragment.MusicVideoCallback) callback).onMusicClick(data, position, true);
            }
        }
    }

    public SearchMusicChildClickListener(SearchAllAdapter searchAllAdapter, MusicListAdapter musicListAdapter) {
        this.adapter = searchAllAdapter;
        this.musicAdapter = musicListAdapter;
    }
}
