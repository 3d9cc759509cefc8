/*
 * On subscription, runs model.removeFromFavorites on the given song, emits its Boolean result as
 * the only item and completes.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class FavoriteCheckOnSubscribe implements ObservableOnSubscribe {

    public final MusicListPresenter activity;
    public final MusicEntity song;

    public FavoriteCheckOnSubscribe(MusicListPresenter activity, MusicEntity song) {
        this.activity = activity;
        this.song = song;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The repository result is emitted as it is; an exception thrown here is turned into
        // onError by Observable.create.
        Boolean exists = activity.model.removeFromFavorites(song);
        emitter.onNext(exists);
        emitter.onComplete();
    }
}
