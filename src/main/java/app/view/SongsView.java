package app.view;

import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The song list screen of recent, favorite and paged songs.
 */
public interface SongsView extends BaseView {
    void showRecentMusics(List<MusicEntity> musics);

    void showFavoriteMusics(List<MusicEntity> musics);

    /**
     * Songs and song lists come through separate page callbacks.
     */
    void showMusicsPage(List<MusicEntity> musics);

    void showSongListsPage(List<SongListEntity> lists);
}
