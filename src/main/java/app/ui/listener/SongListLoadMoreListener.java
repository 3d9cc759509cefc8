/*
 * Fetches the next page for whichever kind of list MySonglistDetailsActivity shows, choosing the
 * presenter call by listType and by the songlist's source. It shares the page counter with
 * SongListRefreshListener, which resets it to 1.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class SongListLoadMoreListener implements OnLoadMoreListener {
    public final MySonglistDetailsActivity activity;

    public SongListLoadMoreListener(MySonglistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        MySonglistDetailsActivity sa = activity;
        // An empty list has no page to follow, so loading is finished at once and the page stays
        // unchanged.
        if (sa.adapter.getData().size() == 0) {
            sa.mSmartRefresh.finishLoadMore(true);
        } else {
            // The page is raised before dispatch, for example from 1 to 2; list types with no
            // branch below still raise it, without making a load call.
            sa.page += 1;
            if (sa.listType == 1) {
                sa.typedPresenter.loadSongListPage(sa.songlist, sa.page);
                return;
            }

            if (sa.listType == 2) {
                if (TextUtils.equals(sa.songlist.getResFrom(), "FROM_YOUTUBE")) {
                    // YouTube search pages on the stored keyword and passes no id, whereas refresh
                    // passes the songlist id and no keyword.
                    sa.typedPresenter.searchYoutube(null, sa.searchKeyword);
                } else {
                    sa.typedPresenter.loadMusicPage(sa.songlist.getId(), sa.page, sa.songlist.getResType());
                }
            } else {
                if (sa.listType == 4 || sa.listType == 5 || sa.listType == 15) {
                    sa.typedPresenter.loadMusicPage(sa.songlist.getId(), sa.page, sa.songlist.getResType());
                    return;
                }

                if (sa.listType == 14) {
                    sa.typedPresenter.searchYoutube(null, sa.searchKeyword);
                } else if (sa.listType == 3) {
                    sa.typedPresenter.loadPage(sa.page);
                } else if (sa.listType == 6) {
                    sa.typedPresenter.loadSongListMusic(sa.leaderBoard.getId(), sa.page);
                }
            }
        }

    }
}
