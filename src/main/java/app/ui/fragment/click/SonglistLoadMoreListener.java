package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SonglistFragment;

/**
 * Load-more handler for the song list. type serves as the page number, and the refresh listener
 * resets it to 1.
 */
public final class SonglistLoadMoreListener implements d.j1.a.b.d.e.e_2 {
    public final SonglistFragment songlistFragment;

    public SonglistLoadMoreListener(SonglistFragment songlistFragment) {
        this.songlistFragment = songlistFragment;
    }

    @Override
    public final void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        SonglistFragment fragment = songlistFragment;
        // With no rows loaded there is no page to continue from, so no request is made.
        if (fragment.songlistAdapter.getData().size() == 0) {
            fragment.mSmartRefresh.j(true);
        } else {
            fragment.type++;
            // the YouTube source continues without the header values
            if (fragment.header != null)
                fragment.presenter.loadYoutubeSonglists(null, null, fragment.sourceId);
            else fragment.presenter.loadSonglists(fragment.type, fragment.isVideo);

        }
    }
}
