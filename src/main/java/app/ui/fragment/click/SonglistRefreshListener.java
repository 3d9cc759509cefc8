package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.SonglistFragment;

public final class SonglistRefreshListener implements d.j1.a.b.d.e.f_2 {
    public final SonglistFragment songlistFragment;

    public SonglistRefreshListener(SonglistFragment songlistFragment) {
        this.songlistFragment = songlistFragment;
    }

    @Override
    public final void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        SonglistFragment fragment = songlistFragment;
        // Refresh starts again from page 1. The YouTube source gets the header's browseId and
        // params, which load-more leaves out.
        fragment.type = 1;
        if (fragment.header != null)
            fragment.presenter.loadYoutubeSonglists(fragment.header.browseId, fragment.header.params, fragment.sourceId);
        else fragment.presenter.loadSonglists(1, fragment.isVideo);

    }
}
