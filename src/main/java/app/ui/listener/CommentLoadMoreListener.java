package app.ui.listener;

import com.tw.mp3.activity.activity.MCommentActivity;

public final class CommentLoadMoreListener implements d.j1.a.b.d.e.e_2 {
    public final MCommentActivity activity;

    public CommentLoadMoreListener(MCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        MCommentActivity activity = this.activity;
        /**
         * 加载更多
         */
        if (activity.commentAdapter.getData().size() == 0) {
            activity.mSmartRefresh.j(true);
        } else {
            activity.pageNum++;
            // sortByLatest picks which loader fetches the next page. Both receive the same
            // targetId and sourceType.
            if (activity.sortByLatest)
                activity.typedPresenter.loadLatestComments(activity.targetId, activity.sourceType, activity.pageNum);
            else
                activity.typedPresenter.loadComments(activity.targetId, activity.sourceType, activity.pageNum);
        }
    }
}
