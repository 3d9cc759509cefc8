/*
 * Handles the load-more gesture of the moments list. With an empty adapter, it ends the load-more
 * state at once as finished. Otherwise it increments the fragment's maxItems counter and passes
 * the new value to presenter.loadrelease.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.MomentsFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 封装动态界面加载更多的逻辑
 *
 */
public final class MomentsLoadMoreListener implements OnLoadMoreListener {
    public final MomentsFragment fragment;

    public MomentsLoadMoreListener(MomentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        MomentsFragment f = fragment;
        if (f.friendAdapter.getData().size() == 0) {
            f.mSmartRefresh.finishLoadMore(true);
        } else {
            f.maxItems += 1;
            f.presenter.loadrelease(f.maxItems);
        }
    }
}
