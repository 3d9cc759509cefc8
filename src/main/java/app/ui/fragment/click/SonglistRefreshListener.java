/*
 * Reloads the songlist fragment on pull-to-refresh and resets the page counter type to 1. If a
 * header is present, the browse restarts with the header's browseId and params; otherwise page 1
 * is loaded.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SonglistFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SonglistRefreshListener implements OnRefreshListener {
    public final SonglistFragment songlistFragment;

    public SonglistRefreshListener(SonglistFragment songlistFragment) {
        this.songlistFragment = songlistFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        SonglistFragment fragment = songlistFragment;
        fragment.type = 1;
        if (fragment.header != null)
            fragment.presenter.loadBrowse(fragment.header.browseId, fragment.header.params, fragment.sourceId);
        else fragment.presenter.loadPage(1, fragment.isVideo);

    }
}
