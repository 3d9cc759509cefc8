package app.view;

import com.tw.mp3.bean.BokeEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The podcast screens.
 */
public interface BokeView extends BaseView {
    void showPagedSongs(List<SongListEntity> songLists, boolean isMore);

    void showBokes(List<BokeEntity> bokes);

    void showTotal(int total);

    /**
     * Progress comes as a finished count and a total, not as a percentage.
     */
    void updateProgress(int finishProgress, int totalProgress);

    void showHotSongs(List<SongListEntity> songLists);

    void showRecommendedSongs(List<SongListEntity> songLists);
}
