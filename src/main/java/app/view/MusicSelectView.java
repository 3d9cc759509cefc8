package app.view;

import com.tw.mp3.bean.greendao.MusicEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The local songs tab, where songs can be selected.
 */
public interface MusicSelectView extends BaseView {
    void onSelectCancel();

    /**
     * isSD comes with the songs; onSelectCancel takes nothing.
     */
    void showSelectableMusics(List<MusicEntity> musics, boolean isSD);
}
