package app.ui.listener;

import com.tw.mp3.activity.activity.PodCastDetailsActivity;

/**
 * 刷新
 */
public final class PodCastReloadListener implements d.j1.a.b.d.e.f_2 {

    public final PodCastDetailsActivity activity;

    public PodCastReloadListener(PodCastDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        PodCastDetailsActivity theActivity = activity;

        // Refresh resets to page 1, so the next load-more continues from page 2.
        theActivity.page = 1;
        theActivity.typedPresenter.loadEpisodes(theActivity.songList.getId(), theActivity.page);
    }
}
