package app.ui.listener;

import android.text.TextUtils;

import com.tw.mp3.activity.activity.MySonglistDetailsActivity;

public final class SongListLoadMoreListener implements d.j1.a.b.d.e.e_2 {
    public final MySonglistDetailsActivity activity;

    public SongListLoadMoreListener(MySonglistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        MySonglistDetailsActivity sa = activity;
        // An empty list requests no page and leaves the page counter unchanged.
        if (sa.adapter.getData().size() == 0) {
            sa.mSmartRefresh.j(true);
        } else {
            // The page is advanced before dispatching, so the loaders fetch the next page.
            sa.position += 1;
            if (sa.listType == 1) {
                sa.typedPresenter.loadSongListMusic(sa.songlist, sa.position);
                return;
            }

            if (sa.listType == 2) {
                if (TextUtils.equals(sa.songlist.getResFrom(), "FROM_YOUTUBE")) {
                    // YouTube continuation passes a null id and uses the search keyword instead of
                    // the page number.
                    sa.typedPresenter.loadYoutubePlaylist(null, sa.searchKeyword);
                } else {
                    sa.typedPresenter.loadOnlineSongList(sa.songlist.getId(), sa.position, sa.songlist.getResType());
                }
            } else {
                // Types 4, 5 and 15 load online pages. Type 7 and unlisted types request nothing
                // on load-more.
                if (sa.listType == 4 || sa.listType == 5 || sa.listType == 15) {
                    sa.typedPresenter.loadOnlineSongList(sa.songlist.getId(), sa.position, sa.songlist.getResType());
                    return;
                }

                if (sa.listType == 14) {
                    sa.typedPresenter.loadYoutubePlaylist(null, sa.searchKeyword);
                } else if (sa.listType == 3) {
                    sa.typedPresenter.loadListPage(sa.position);
                } else if (sa.listType == 6) {
                    sa.typedPresenter.loadLeaderBoard(sa.leaderBoard.getId(), sa.position);
                }
            }
        }

    }
}
