/*
 * Loads the next page of either the visitor list or the message list through the activity's
 * presenter; isVisitorMode picks which list is checked and fetched.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MsgListActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class MsgListLoadMoreListener implements OnLoadMoreListener {
    public final MsgListActivity activity;

    public MsgListLoadMoreListener(MsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        MsgListActivity activity = this.activity;

        /**
         * 加载更多
         */
        if (activity.isVisitorMode) {
            // If the list for the current mode is empty, the load-more ends at once as a success
            // and pageNum is left alone.
            if (activity.visitorAdapter.getData().size() == 0) {
                activity.mSmartRefresh.finishLoadMore(true);
                return;
            }
        } else {
            if (activity.messageListAdapter.getData().size() == 0) {
                activity.mSmartRefresh.finishLoadMore(true);
                return;
            }
        }


        // pageNum rises before the request, e.g. from 1 to 2. Visitor mode then calls
        // loadRecommendations, and message mode calls loadPlaylist.
        activity.pageNum++;

        if (activity.isVisitorMode) {
            activity.typedPresenter.loadRecommendations(activity.pageNum);
        } else
            activity.typedPresenter.loadPlaylist(activity.pageNum);
    }
}
