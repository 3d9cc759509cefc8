/*
 * On each subscription, calls the presenter model's removeFromFavorites for the held entity, then
 * emits the returned Boolean once and completes. Subscribing twice calls the removal twice.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class MusicStateCheck implements ObservableOnSubscribe<Boolean> {
    public final SongListLoaderPresenter presenter;
    public final MusicEntity entity;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> it) {
        // The Boolean from the model is passed through as the single emitted item.
        Boolean data = this.presenter.model.removeFromFavorites(this.entity);
        it.onNext(data);
        it.onComplete();
    }

    public MusicStateCheck(SongListLoaderPresenter songListLoaderPresenter, MusicEntity musicEntity) {
        this.presenter = songListLoaderPresenter;
        this.entity = musicEntity;
    }
}
