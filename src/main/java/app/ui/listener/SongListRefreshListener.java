package app.ui.listener;

import android.text.TextUtils;

import com.tw.mp3.activity.activity.MySonglistDetailsActivity;

public final class SongListRefreshListener implements d.j1.a.b.d.e.f_2 {
    public final MySonglistDetailsActivity activity;

    public SongListRefreshListener(MySonglistDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * A refresh resets the page to 1 before dispatching, because the loaders receive this page
     * number.
     */
    @Override
    public final void a(d.j1.a.b.d.b.f_2 refreshLayout) {
        MySonglistDetailsActivity sa = activity;
        sa.position = 1;
        if (sa.listType == 1) {
            sa.typedPresenter.loadSongListMusic(sa.songlist, sa.position);
            return;
        }

        if (sa.listType == 2) {
            // Lists from YouTube load by playlist id. Other type-2 lists load as online song
            // lists.
            if (TextUtils.equals(sa.songlist.getResFrom(), "FROM_YOUTUBE")) {
                sa.typedPresenter.loadYoutubePlaylist(sa.songlist.getId(), null);
            } else {
                sa.typedPresenter.loadOnlineSongList(sa.songlist.getId(), sa.position, sa.songlist.getResType());
            }
        } else {
            if (sa.listType == 4 || sa.listType == 5 || sa.listType == 15) {
                sa.typedPresenter.loadOnlineSongList(sa.songlist.getId(), sa.position, sa.songlist.getResType());
                return;
            }

            if (sa.listType == 14) {
                // Type 14 reads its playlist id from the INTENT_KEY3 extra. List types not handled
                // here load nothing.
                String extra = sa.getIntent().getStringExtra("INTENT_KEY3");
                sa.typedPresenter.loadYoutubePlaylist(extra, null);
            } else if (sa.listType == 3) {
                sa.typedPresenter.loadListPage(sa.position);
            } else if (sa.listType == 7) {
                sa.typedPresenter.loadFullList();
            } else if (sa.listType == 6) {
                sa.typedPresenter.loadLeaderBoard(sa.leaderBoard.getId(), sa.position);
            }
        }

    }
}
