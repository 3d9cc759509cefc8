package app.view;

import com.tw.mp3.bean.greendao.MusicEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The downloads page.
 */
public interface MusicPageView extends BaseView {
    void showMusicPage(List<MusicEntity> musics);

    /**
     * Called when there is nothing to show.
     */
    void showEmptyPage();
}
