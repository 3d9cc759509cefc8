/*
 * Handles the load-more gesture on the comment list by asking the activity's presenter for the
 * next page of comments, or by ending the gesture at once when no comments are loaded yet.
 */
package app.ui.listener;

import com.tw.mp3.activity.activity.MCommentActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class CommentLoadMoreListener implements OnLoadMoreListener {
    public final MCommentActivity activity;

    public CommentLoadMoreListener(MCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        MCommentActivity activity = this.activity;
        /**
         * 加载更多
         */
        if (activity.commentAdapter.getData().size() == 0) {
            // With no comments loaded there is no page to continue from, so the footer is closed
            // as a success and pageNum stays unchanged.
            activity.mSmartRefresh.finishLoadMore(true);
        } else {
            // pageNum is raised before the call so the presenter gets the next page, e.g. 1
            // becomes 2; sortByLatest picks which presenter method fetches it.
            activity.pageNum++;
            if (activity.sortByLatest)
                activity.typedPresenter.loadMoreSongs(activity.targetId, activity.sourceType, activity.pageNum);
            else
                activity.typedPresenter.loadSongsBySource(activity.targetId, activity.sourceType, activity.pageNum);
        }
    }
}
