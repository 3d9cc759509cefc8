package app.ui.listener;

import com.tw.mp3.activity.activity.MsgListActivity;

/**
 * Load-more for the message list, or for the visitor list when visitor mode is on.
 */
public final class MsgListLoadMoreListener implements d.j1.a.b.d.e.e_2 {
    public final MsgListActivity activity;

    public MsgListLoadMoreListener(MsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        MsgListActivity activity = this.activity;

        /**
         * 加载更多
         */
        if (activity.isVisitorMode) {
            // When the current list is empty, pageNum does not advance and no request is sent.
            if (activity.visitorAdapter.getData().size() == 0) {
                activity.mSmartRefresh.j(true);
                return;
            }
        } else {
            if (activity.messageListAdapter.getData().size() == 0) {
                activity.mSmartRefresh.j(true);
                return;
            }
        }


        // The page number is advanced before the request. If page 1 is loaded, this asks for page
        // 2.
        activity.pageNum++;

        if (activity.isVisitorMode) {
            activity.typedPresenter.getVisitorList(activity.pageNum);
        } else
            activity.typedPresenter.getMsgList(activity.pageNum);
    }
}
