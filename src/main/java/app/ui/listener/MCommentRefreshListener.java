package app.ui.listener;

import com.tw.mp3.activity.activity.MCommentActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class MCommentRefreshListener implements OnRefreshListener {

    public final MCommentActivity activity;

    public MCommentRefreshListener(MCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MCommentActivity theActivity = activity;

        // Reset before the request so later page loads count on from 1.
        theActivity.pageNum = 1;
        if (theActivity.sortByLatest) {
            theActivity.typedPresenter.loadMoreSongs(theActivity.targetId, theActivity.sourceType, 1);
        } else {
            theActivity.typedPresenter.loadSongsBySource(theActivity.targetId, theActivity.sourceType, 1);
        }
    }
}
