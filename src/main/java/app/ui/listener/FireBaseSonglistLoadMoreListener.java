package app.ui.listener;

import com.tw.mp3.activity.activity.FireBaseSonglistDetailsActivity;

/**
 * 加载更多
 */
public final class FireBaseSonglistLoadMoreListener implements d.j1.a.b.d.e.e_2 {
    public final FireBaseSonglistDetailsActivity activity;

    public FireBaseSonglistLoadMoreListener(FireBaseSonglistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        FireBaseSonglistDetailsActivity theActivity = activity;

        if (theActivity.musicAdapter.getData().size() == 0) {// 没有数据不触发
            theActivity.mSmartRefresh.j(true);
            return;
        }
        // Page advances before the request, so after a refresh the first load-more asks for page
        // 2. A type other than 1, 2 or 3 still advances the page but sends nothing.
        theActivity.pageNumber++;
        int songType = theActivity.songlistType;
        if (songType == 1) {
            theActivity.typedPresenter.loadSonglistDetails(theActivity.songlist, theActivity.pageNumber);
        } else if (songType == 2) {
            theActivity.typedPresenter.loadSonglistByType(theActivity.songlist.getId(), theActivity.pageNumber, theActivity.songlist.getResType());
        } else if (songType == 3) {
            theActivity.typedPresenter.loadFavorites(theActivity.pageNumber);
        }
    }
}
