package app.ui.listener;

import com.tw.mp3.activity.activity.FireBaseSonglistDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 加载更多
 */
public final class FireBaseSonglistLoadMoreListener implements OnLoadMoreListener {
    public final FireBaseSonglistDetailsActivity activity;

    public FireBaseSonglistLoadMoreListener(FireBaseSonglistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        FireBaseSonglistDetailsActivity theActivity = activity;

        if (theActivity.musicAdapter.getData().size() == 0) {// 没有数据不触发
            // Finishing with true ends the load-more state as a success, and pageNumber is left
            // untouched.
            theActivity.mSmartRefresh.finishLoadMore(true);
            return;
        }
        // The counter is incremented before the request, for example from 1 to 2. For a type other
        // than 1, 2 or 3 the counter still advances but no request is made.
        theActivity.pageNumber++;
        int songType = theActivity.songlistType;
        if (songType == 1) {
            theActivity.typedPresenter.loadSongListPage(theActivity.songlist, theActivity.pageNumber);
        } else if (songType == 2) {
            theActivity.typedPresenter.loadMusicPage(theActivity.songlist.getId(), theActivity.pageNumber, theActivity.songlist.getResType());
        } else if (songType == 3) {
            theActivity.typedPresenter.loadPage(theActivity.pageNumber);
        }
    }
}
