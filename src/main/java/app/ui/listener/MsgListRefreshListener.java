/*
 * Pull-to-refresh sets the list back to its first page and asks the presenter for that page, in
 * either visitor or message mode.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MsgListActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class MsgListRefreshListener implements OnRefreshListener {
    public final MsgListActivity activity;

    public MsgListRefreshListener(MsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        MsgListActivity activity = this.activity;
        /**
         * 重刷
         */
        activity.pageNum = 1;
        // Because pageNum is reset to 1 first, a later load-more continues from page 2.
        if (activity.isVisitorMode) {
            activity.typedPresenter.loadRecommendations(activity.pageNum);
        } else
            activity.typedPresenter.loadPlaylist(activity.pageNum);
    }
}
