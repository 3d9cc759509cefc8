/*
 * Restarts the moments feed on pull-to-refresh by setting the fragment's maxItems back to 1 and
 * asking the presenter for page 1.
 */
package app.ui.fragment.click;

import com.tw.mp3.activity.fragment.MomentsFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class MomentsRefreshListener implements OnRefreshListener {
    public final MomentsFragment momentsFragment;

    public MomentsRefreshListener(MomentsFragment momentsFragment) {
        this.momentsFragment = momentsFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        MomentsFragment fragment = momentsFragment;
        fragment.maxItems = 1;
        fragment.presenter.loadPage(1);
    }
}
