package app.view;

import com.tw.mp3.bean.MineEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * A user's page with their lists and songs.
 */
public interface MineView extends BaseView {
    /**
     * Header data comes as one MineEntity; each list section has its own callback.
     */
    void showMineInfo(MineEntity entity);

    void showMySongLists(List<SongListEntity> list);

    void showMyCollects(List<SongListEntity> list);

    void showMyFavorites(List<MusicEntity> list);

    void showMyHistory(List<MusicEntity> list);

    void showMyMusics(List<MusicEntity> list);
}
