/*
 * On each subscription, calls the presenter model's toggleSongList for the held list, then emits
 * the returned Boolean once and completes. Unlike SongListExistsTask, it does not call sendFollow
 * after the toggle.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class SongListCheckTask2 implements ObservableOnSubscribe<Boolean> {
    public final MusicPresenter presenter;
    public final SongListEntity songList;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> it) {
        // Every subscription toggles again, so two subscriptions can undo each other.
        Boolean status = this.presenter.model.toggleSongList(this.songList);
        it.onNext(status);
        it.onComplete();
    }

    public SongListCheckTask2(MusicPresenter musicPresenter, SongListEntity songListEntity) {
        this.presenter = musicPresenter;
        this.songList = songListEntity;
    }
}
