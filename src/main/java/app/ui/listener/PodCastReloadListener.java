package app.ui.listener;

import com.tw.mp3.activity.activity.PodCastDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 刷新
 */
public final class PodCastReloadListener implements OnRefreshListener {

    public final PodCastDetailsActivity activity;

    public PodCastReloadListener(PodCastDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PodCastDetailsActivity theActivity = activity;

        // Reset first, so the request asks for page 1 and later load-more calls continue from
        // there.
        theActivity.page = 1;
        theActivity.typedPresenter.loadPage(theActivity.songList.getId(), theActivity.page);
    }
}
