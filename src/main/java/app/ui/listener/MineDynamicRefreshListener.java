/*
 * On pull-to-refresh, resets currentPage to 1 and asks the presenter for the first page, so a
 * later load-more continues from page 2.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MineDynamicActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class MineDynamicRefreshListener implements OnRefreshListener
{
    public final MineDynamicActivity activity;

    public MineDynamicRefreshListener(MineDynamicActivity activity) {this.activity = activity;}

    @Override
    public final void onRefresh(RefreshLayout refreshLayout)
    {
        activity.currentPage=1;
        activity.typedPresenter.getDynamicList(activity.currentPage);
    }
}
