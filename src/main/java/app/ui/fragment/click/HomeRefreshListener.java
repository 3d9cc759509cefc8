/*
 * Restarts paging on pull-to-refresh by resetting the fragment's page counter to 1 and requesting
 * page 1 of the current user's works, so a later load-more continues from page 2.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.HomeYeFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class HomeRefreshListener implements OnRefreshListener {
    public final HomeYeFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        HomeYeFragment fragment = this.fragment;
        fragment.page = 1;
        fragment.presenter.loadAuthorWorks(fragment.user.getId(), fragment.page);
    }

    public HomeRefreshListener(HomeYeFragment fragment) {
        this.fragment = fragment;
    }
}
