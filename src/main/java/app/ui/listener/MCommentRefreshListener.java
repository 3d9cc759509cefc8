package app.ui.listener;

import com.tw.mp3.activity.activity.MCommentActivity;

public final class MCommentRefreshListener implements d.j1.a.b.d.e.f_2 {

    public final MCommentActivity activity;

    public MCommentRefreshListener(MCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        MCommentActivity theActivity = activity;

        // Refresh restarts at page 1. sortByLatest picks newest or hot comments, and both are
        // loaded from page 1.
        theActivity.pageNum = 1;
        if (theActivity.sortByLatest) {
            theActivity.typedPresenter.loadNewestComments(theActivity.targetId, theActivity.sourceType, 1);
        } else {
            theActivity.typedPresenter.loadHotComments(theActivity.targetId, theActivity.sourceType, 1);
        }
    }
}
