package app.view;

import com.tw.mp3.bean.greendao.MusicEntity;

import app.base.mvp.BaseView;

/**
 * The download service, told how resolving a song's url went.
 */
public interface MusicItemView extends BaseView {
    /**
     * Both callbacks pass ytccCount with the song; only this one passes a url.
     */
    void onMusicDownloaded(MusicEntity entity, String url, int ytccCount);

    void onMusicPlayed(MusicEntity entity, int ytccCount);
}
