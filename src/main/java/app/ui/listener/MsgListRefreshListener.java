package app.ui.listener;

import com.tw.mp3.activity.activity.MsgListActivity;

public final class MsgListRefreshListener implements d.j1.a.b.d.e.f_2 {
    public final MsgListActivity activity;

    public MsgListRefreshListener(MsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        MsgListActivity activity = this.activity;
        /**
         * 重刷
         */
        activity.pageNum = 1;
        if (activity.isVisitorMode) {
            activity.typedPresenter.getVisitorList(activity.pageNum);
        } else
            activity.typedPresenter.getMsgList(activity.pageNum);
    }
}
