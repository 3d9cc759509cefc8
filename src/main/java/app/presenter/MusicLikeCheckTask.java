package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Emits whether the music is liked, then completes.
 */
public final class MusicLikeCheckTask implements ObservableOnSubscribe<Boolean> {
    public final MusicPresenter presenter;
    public final MusicEntity entity;

    public MusicLikeCheckTask(MusicPresenter presenter, MusicEntity entity) {
        this.presenter = presenter;
        this.entity = entity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        // This is the same check as MusicExistsTask, as a stream. It emits exactly one value and
        // then completes, so subscribers get a single answer.
        Boolean liked = presenter.model.isFavorite(entity);
        emitter.onNext(liked);
        emitter.onComplete();
    }
}
