package app.view;

import com.tw.mp3.bean.greendao.SongListEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The user's song lists.
 */
public interface PlaylistView extends BaseView {
    void showPlaylists(List<SongListEntity> playlists);

    /**
     * Empty case; the ends of refresh and load are reported apart.
     */
    void showNoPlaylists();

    void onRefreshComplete();

    void onLoadComplete();
}
