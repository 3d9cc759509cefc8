package app.view;

import com.tw.mp3.bean.greendao.SongListEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The popup that creates or renames a song list.
 */
public interface SongListView extends BaseView {
    /**
     * Gets the created or renamed list back.
     */
    void showSongList(SongListEntity songList);
}
