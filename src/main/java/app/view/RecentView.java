package app.view;

import com.tw.mp3.bean.greendao.MusicEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The recently played songs.
 */
public interface RecentView extends BaseView {
    /**
     * The whole list arrives at once, without paging.
     */
    void showRecentPlays(List<MusicEntity> musics);
}
