package app.view;

import com.tw.mp3.bean.greendao.SongListEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The song lists page of the catalog.
 */
public interface SongListSelectView extends BaseView {
    void showSelectableLists(List<SongListEntity> lists);

    /**
     * Carries the token for the next page along with this page's lists.
     */
    void showSongListsByKeyword(List<SongListEntity> lists, String nextPageToken);
}
