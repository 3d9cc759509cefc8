package app.ui.listener;

import com.tw.mp3.activity.activity.FireBaseSonglistDetailsActivity;

/**
 * 刷新
 */
public final class FireBaseSonglistRefreshListener implements d.j1.a.b.d.e.f_2 {
    public final FireBaseSonglistDetailsActivity activity;

    public FireBaseSonglistRefreshListener(FireBaseSonglistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        FireBaseSonglistDetailsActivity theActivity = activity;

        // Paging resets to 1. Type 1 loads details, 2 loads by id and resource type, and 3 loads
        // favorites. Any other type sends no request.
        theActivity.pageNumber = 1;
        int songType = theActivity.songlistType;
        if (songType == 1) {
            theActivity.typedPresenter.loadSonglistDetails(theActivity.songlist, 1);// 网络请求获取歌单详情
        } else if (songType == 2) {
            theActivity.typedPresenter.loadSonglistByType(theActivity.songlist.getId(), theActivity.pageNumber, theActivity.songlist.getResType());
        } else if (songType == 3) {
            theActivity.typedPresenter.loadFavorites(1);// 我的喜欢
        }
    }
}
