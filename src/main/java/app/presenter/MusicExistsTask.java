package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.concurrent.Callable;

/**
 * Answers whether the music is liked (stored in the liked list for its type).
 */
public final class MusicExistsTask implements Callable<Boolean> {
    public final FavoritePresenter presenter;
    public final MusicEntity music;

    public MusicExistsTask(FavoritePresenter presenter, MusicEntity music) {
        this.presenter = presenter;
        this.music = music;
    }

    @Override
    public Boolean call() {
        // This only answers the question. The like state changes through MusicLikeTask instead.
        return presenter.model.isFavorite(music);
    }
}
