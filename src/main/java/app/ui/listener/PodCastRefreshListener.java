package app.ui.listener;

import com.tw.mp3.activity.activity.PodCastDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 加载更多
 */
public final class PodCastRefreshListener implements OnLoadMoreListener {

    public final PodCastDetailsActivity activity;

    public PodCastRefreshListener(PodCastDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        PodCastDetailsActivity theActivity = activity;

        if (theActivity.adapter.getData().size() == 0) {// 没有数据不触发
            // With no rows, load-more finishes as a success and page is left unchanged.
            theActivity.mSmartRefresh.finishLoadMore(true);
            return;
        }
        // Incremented before the request, so page 1 asks for page 2 next.
        theActivity.page++;
        theActivity.typedPresenter.loadPage(theActivity.songList.getId(), theActivity.page);
    }
}
