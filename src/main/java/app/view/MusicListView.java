package app.view;

import com.tw.mp3.bean.greendao.MusicEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * A singer's song list.
 */
public interface MusicListView extends BaseView {
    /**
     * The whole list arrives at once, without paging.
     */
    void showMusicList(List<MusicEntity> musics);
}
