/*
 * Sends a whole-row tap on a search-result song to the search screen's callback as
 * onMusicClick(list, position, false). The list is the inner MusicListAdapter's full data, so
 * position must be a row index in that adapter. Without a callback on the SearchAllAdapter the tap
 * is dropped.
 */
package app.ui.listener3;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tw.mp3.activity.fragment.MusicVideoFragment;
import com.tw.mp3.madapter.MusicListAdapter;
import com.tw.mp3.madapter.SearchAllAdapter;

import java.util.List;

public final class SearchMusicClickListener implements OnItemClickListener {
    public final SearchAllAdapter adapter;
    public final MusicListAdapter musicAdapter;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchAllAdapter searchAdapter = this.adapter;
        BaseQuickAdapter musicAdapter = this.musicAdapter;
        SearchAllAdapter.Callback callback = searchAdapter.callback;
        if (callback != null) {
            // The callback must be a MusicVideoCallback, or the cast below throws
            // ClassCastException.
            List data = musicAdapter.getData();
            ((MusicVideoFragment.MusicVideoCallback) callback).onMusicClick(data, position, false);
        }
    }

    public SearchMusicClickListener(SearchAllAdapter searchAllAdapter, MusicListAdapter musicListAdapter) {
        this.adapter = searchAllAdapter;
        this.musicAdapter = musicListAdapter;
    }
}
