/*
 * Loads more songlist rows when the list is scrolled to its end. An empty list ends the load-more
 * state at once with success and requests nothing.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SonglistFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class SonglistLoadMoreListener implements OnLoadMoreListener {
    public final SonglistFragment songlistFragment;

    public SonglistLoadMoreListener(SonglistFragment songlistFragment) {
        this.songlistFragment = songlistFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        SonglistFragment fragment = songlistFragment;
        if (fragment.songlistAdapter.getData().size() == 0) {
            fragment.mSmartRefresh.finishLoadMore(true);
        } else {
            // type is the page counter that SonglistRefreshListener resets to 1, so the first
            // load-more after a refresh moves it to 2 and loadPage requests page 2.
            fragment.type++;
            // the YouTube source continues without the header values
            if (fragment.header != null)
                fragment.presenter.loadBrowse(null, null, fragment.sourceId);
            else fragment.presenter.loadPage(fragment.type, fragment.isVideo);

        }
    }
}
