package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.concurrent.Callable;

/**
 * Answers whether the music is among the downloads; checkDownloaded also marks it downloaded.
 */
public final class MusicQueryTask implements Callable<Boolean> {
    public final FavoritePresenter presenter;
    public final MusicEntity music;

    public MusicQueryTask(FavoritePresenter presenter, MusicEntity music) {
        this.presenter = presenter;
        this.music = music;
    }

    @Override
    public Boolean call() {
        // This does not only read: checkDownloaded also marks the music downloaded, so calling it
        // changes music.
        return presenter.model.checkDownloaded(music);
    }
}
