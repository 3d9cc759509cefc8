/*
 * On each subscription, calls the presenter model's addMusicToList for the held entity, then emits
 * the returned Boolean once and completes. A new subscription adds the entity again.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class MusicFavoriteCheck implements ObservableOnSubscribe<Boolean> {
    public final MusicPresenter presenter;
    public final MusicEntity entity;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> it) {
        // The model's result is emitted exactly as returned; this task does not read it.
        Boolean duplicate = this.presenter.model.addMusicToList(this.entity);
        it.onNext(duplicate);
        it.onComplete();
    }

    public MusicFavoriteCheck(MusicPresenter musicPresenter, MusicEntity musicEntity) {
        this.presenter = musicPresenter;
        this.entity = musicEntity;
    }
}
