package app.view;

import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import app.base.mvp.BaseView;

import java.util.List;

/**
 * The mine tab with its song and list sections.
 */
public interface MultiSongView extends BaseView {
    void showOldMusic(List<MusicEntity> musics);

    void showSearchLists(List<SongListEntity> lists);

    void showTopLists(List<SongListEntity> lists);

    void showMusicsWithPage(List<MusicEntity> musics, int page, boolean isLocal);

    void showRecommendLists(List<SongListEntity> lists);

    void showRecommendMusics(List<MusicEntity> musics);

    void showTopMusics(List<MusicEntity> musics);

    void showSearchMusics(List<MusicEntity> musics);
}
