/*
 * Reloads the first page of the list shown in MySonglistDetailsActivity, choosing the presenter
 * call by listType and, for type 2, by whether the songlist came from YouTube. It mirrors
 * SongListLoadMoreListener, but starts from page 1 and adds a header reload for type 7.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.tw.mp3.activity.activity.MySonglistDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SongListRefreshListener implements OnRefreshListener {
    public final MySonglistDetailsActivity activity;

    public SongListRefreshListener(MySonglistDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        MySonglistDetailsActivity sa = activity;
        // Resetting the shared counter first means the next load-more requests page 2.
        sa.page = 1;
        if (sa.listType == 1) {
            sa.typedPresenter.loadSongListPage(sa.songlist, sa.page);
            return;
        }

        if (sa.listType == 2) {
            if (TextUtils.equals(sa.songlist.getResFrom(), "FROM_YOUTUBE")) {
                sa.typedPresenter.searchYoutube(sa.songlist.getId(), null);
            } else {
                sa.typedPresenter.loadMusicPage(sa.songlist.getId(), sa.page, sa.songlist.getResType());
            }
        } else {
            if (sa.listType == 4 || sa.listType == 5 || sa.listType == 15) {
                sa.typedPresenter.loadMusicPage(sa.songlist.getId(), sa.page, sa.songlist.getResType());
                return;
            }

            if (sa.listType == 14) {
                // Type 14 takes its id from INTENT_KEY3 of the starting intent rather than from
                // the songlist; SingerItemClickListener puts a browse id under that key.
                String extra = sa.getIntent().getStringExtra("INTENT_KEY3");
                sa.typedPresenter.searchYoutube(extra, null);
            } else if (sa.listType == 3) {
                sa.typedPresenter.loadPage(sa.page);
            } else if (sa.listType == 7) {
                sa.typedPresenter.loadYoutubeHeader();
            } else if (sa.listType == 6) {
                sa.typedPresenter.loadSongListMusic(sa.leaderBoard.getId(), sa.page);
            }
        }

    }
}
