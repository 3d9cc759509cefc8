/*
 * On each subscription asks the owner's model to toggle the stored state of the given song list,
 * emits the Boolean it returns and completes.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class SongListCheckTask implements ObservableOnSubscribe {
    public final SongListPresenter owner;
    public final SongListEntity entity;

    public SongListCheckTask(SongListPresenter owner, SongListEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The toggle runs once per subscription, so subscribing twice toggles twice.
        Boolean songListExists = this.owner.model.toggleSongList(this.entity);
        emitter.onNext(songListExists);
        emitter.onComplete();
    }
}
