package app.ui.listener;

import com.tw.mp3.activity.activity.FireBaseSonglistDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 刷新
 */
public final class FireBaseSonglistRefreshListener implements OnRefreshListener {
    public final FireBaseSonglistDetailsActivity activity;

    public FireBaseSonglistRefreshListener(FireBaseSonglistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        FireBaseSonglistDetailsActivity theActivity = activity;

        // The counter is reset first so later load-more calls count on from 1. The type 2 branch
        // reads it back, so it must be set before that call. Types other than 1, 2 or 3 reset the
        // counter without sending a request.
        theActivity.pageNumber = 1;
        int songType = theActivity.songlistType;
        if (songType == 1) {
            theActivity.typedPresenter.loadSongListPage(theActivity.songlist, 1);// 网络请求获取歌单详情
        } else if (songType == 2) {
            theActivity.typedPresenter.loadMusicPage(theActivity.songlist.getId(), theActivity.pageNumber, theActivity.songlist.getResType());
        } else if (songType == 3) {
            theActivity.typedPresenter.loadPage(1);// 我的喜欢
        }
    }
}
