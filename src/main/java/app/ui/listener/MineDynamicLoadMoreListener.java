/*
 * On load-more, asks the presenter for the next page of the dynamic list. When the adapter holds
 * no rows, it instead ends the load-more state at once with success and sends no request.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MineDynamicActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class MineDynamicLoadMoreListener implements OnLoadMoreListener
{
    public final MineDynamicActivity activity;

    public MineDynamicLoadMoreListener(MineDynamicActivity activity) {this.activity = activity;}

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout)
    {
        if (activity.adapter.getData().size() == 0)
        {
            activity.mSmartRefresh.finishLoadMore(true);
        }
        else
        {
            // Incremented before the call, so with currentPage 2 the presenter is asked for page
            // 3.
            activity.currentPage++;
            activity.typedPresenter.getDynamicList(activity.currentPage);
        }
    }
}
