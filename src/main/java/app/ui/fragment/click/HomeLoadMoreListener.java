/*
 * Loads the next page of the author's works on a load-more request. With an empty list it only
 * ends the load-more state as successful; otherwise it increments the fragment's page counter and
 * requests that page for the current user.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.HomeYeFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class HomeLoadMoreListener implements OnLoadMoreListener {
    public final HomeYeFragment fragment;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        HomeYeFragment fragment = this.fragment;
        if (fragment.friendAdapter.getData().size() == 0) {
            fragment.mSmartRefresh.finishLoadMore(true);
        } else {
            fragment.page++;
            fragment.presenter.loadAuthorWorks(fragment.user.getId(), fragment.page);
        }
    }

    public HomeLoadMoreListener(HomeYeFragment fragment) {
        this.fragment = fragment;
    }
}
