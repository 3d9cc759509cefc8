package app.ui.listener;

import com.tw.mp3.activity.activity.PodCastDetailsActivity;

/**
 * 加载更多
 */
public final class PodCastRefreshListener implements d.j1.a.b.d.e.e_2 {

    public final PodCastDetailsActivity activity;

    public PodCastRefreshListener(PodCastDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        PodCastDetailsActivity theActivity = activity;

        if (theActivity.adapter.getData().size() == 0) {// 没有数据不触发
            theActivity.mSmartRefresh.j(true);
            return;
        }
        // Page advances before the request. PodCastReloadListener resets it to 1, so the first
        // load-more asks for page 2.
        theActivity.page++;
        theActivity.typedPresenter.loadEpisodes(theActivity.songList.getId(), theActivity.page);
    }
}
