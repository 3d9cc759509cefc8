package app.view;

import com.tw.mp3.bean.greendao.MusicEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * A song list's detail page, where its songs can be edited.
 */
public interface MusicEditView extends BaseView {
    void setEditable(boolean editable);

    void showMusicsWithSelection(List<MusicEntity> musics, boolean merge);

    void showMusicsByKeyword(List<MusicEntity> musics, String keyword);

    void showSearchResult(List<MusicEntity> musics);

    /**
     * Empties the list; every other callback passes songs to show.
     */
    void clearMusics();
}
