package app.view;

import com.tw.mp3.bean.greendao.MusicEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * A podcast's detail page.
 */
public interface MusicStateView extends BaseView {
    /**
     * Drives the refresh indicator apart from showMusics.
     */
    void setRefreshing(boolean refreshing);

    void showMusics(List<MusicEntity> musics);
}
