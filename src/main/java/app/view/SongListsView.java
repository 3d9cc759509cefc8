package app.view;

import com.tw.mp3.bean.greendao.SongListEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * A category's song lists.
 */
public interface SongListsView extends BaseView {
    /**
     * The whole list arrives at once, without paging.
     */
    void showSongLists(List<SongListEntity> lists);
}
