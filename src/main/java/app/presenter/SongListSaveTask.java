/*
 * Asks the owner's model whether the given song list is an internet song list, emits that Boolean
 * once and completes.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class SongListSaveTask implements ObservableOnSubscribe {
    public final SongListPresenter2 owner;
    public final SongListEntity entity;

    public SongListSaveTask(SongListPresenter2 owner, SongListEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final void subscribe(ObservableEmitter it) {
        // Evaluated again on every subscription; the model's answer is passed through unchanged.
        Boolean isCollected = this.owner.model.isInternetSongList(this.entity);
        it.onNext(isCollected);
        it.onComplete();
    }
}
