package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Likes the music, or unlikes it when it is liked already. Emits true when it is liked afterwards.
 */
public final class MusicLikeTask implements ObservableOnSubscribe<Boolean> {
    public final FavoritePresenter presenter;
    public final MusicEntity entity;

    public MusicLikeTask(FavoritePresenter presenter, MusicEntity entity) {
        this.presenter = presenter;
        this.entity = entity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        // addMusicToList toggles, so running this twice undoes the first like. The value emitted
        // is the state after the toggle, not whether anything changed.
        Boolean liked = presenter.model.addMusicToList(entity);
        emitter.onNext(liked);
        emitter.onComplete();
    }
}
