/*
 * On each subscription, asks the presenter model's checkDownloaded about the held entity, then
 * emits the Boolean it returns once and completes. Every subscription repeats the model query.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class MusicStatusCheck implements ObservableOnSubscribe<Boolean> {
    public final MusicPresenter presenter;
    public final MusicEntity entity;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> it) {
        // The model result is emitted as is.
        Boolean status = this.presenter.model.checkDownloaded(this.entity);
        it.onNext(status);
        it.onComplete();
    }

    public MusicStatusCheck(MusicPresenter musicPresenter, MusicEntity musicEntity) {
        this.presenter = musicPresenter;
        this.entity = musicEntity;
    }
}
