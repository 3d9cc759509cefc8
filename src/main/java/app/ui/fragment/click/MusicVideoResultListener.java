/*
 * Fetches the next page of music-video search results on a load-more request. The header's
 * pageType chooses which presenter search runs, and each search gets two null arguments plus the
 * fragment's searchKey and pageToken.
 */
package app.ui.fragment.click;

import android.text.TextUtils;

import com.tw.mp3.activity.fragment.MusicVideoFragment;
import com.jalretra.youtube.entity.YoutubeHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class MusicVideoResultListener implements OnLoadMoreListener {
    public final MusicVideoFragment fragment;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        MusicVideoFragment fragment = this.fragment;
        YoutubeHeader header = fragment.header;
        if (header != null) {
            String type = header.pageType;
            // The three video types ATV, OMV and UGC go to searchTracks, the playlist and album
            // page types to searchAlbums, and the artist type to searchArtists. Any other type, or
            // a null header, requests nothing. Example: MUSIC_PAGE_TYPE_ALBUM fails this test,
            // matches the next one and calls searchAlbums.
            if (!TextUtils.equals(type, "MUSIC_VIDEO_TYPE_ATV") && !TextUtils.equals(type, "MUSIC_VIDEO_TYPE_OMV")
                    && !TextUtils.equals(type, "MUSIC_VIDEO_TYPE_UGC")) {
                if (!TextUtils.equals(type, "MUSIC_PAGE_TYPE_PLAYLIST") && !TextUtils.equals(type, "MUSIC_PAGE_TYPE_ALBUM")) {
                    if (TextUtils.equals(type, "MUSIC_PAGE_TYPE_ARTIST")) {
                        fragment.presenter.searchArtists(null, null, fragment.searchKey, fragment.pageToken);
                    }
                } else {
                    fragment.presenter.searchAlbums(null, null, fragment.searchKey, fragment.pageToken);
                }
            } else {
                fragment.presenter.searchTracks(null, null, fragment.searchKey, fragment.pageToken);
            }
        }
    }

    public MusicVideoResultListener(MusicVideoFragment fragment) {
        this.fragment = fragment;
    }
}
