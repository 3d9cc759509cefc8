package app.view;

import com.tw.mp3.bean.greendao.MusicEntity;

import app.base.mvp.BaseView;

/**
 * The player screen: the playing song, its state and progress, and the like and collect switches.
 */
public interface SwitchView extends BaseView {
    void startRotation();

    void updatePlayMode(int playMode);

    void updatePlayState(boolean isPlaying);

    /**
     * Position, buffered position and duration arrive together, so one call updates all three.
     */
    void updateProgress(long position, long bufferPosition, long duration);

    void showMusic(MusicEntity music);

    /**
     * Like and collect are separate flags set independently.
     */
    void setLiked(boolean liked);

    void setCollected(boolean collected);
}
