package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Emits the Boolean from toggleSongList for one list, then completes. The toggle runs again on
 * every subscription, and each toggle is also sent to the server for a signed-in user.
 */
public final class SongListExistsTask implements ObservableOnSubscribe<Boolean> {
    public final SongListPresenter2 presenter;
    public final SongListEntity songList;

    @Override
    public final void subscribe(ObservableEmitter<Boolean> it) {
        Boolean bool = this.presenter.model.toggleSongList(this.songList);
        this.presenter.model.sendFollow(this.presenter.view, this.songList.getId(), bool);
        it.onNext(bool);
        it.onComplete();
    }

    public SongListExistsTask(SongListPresenter2 songListPresenter2, SongListEntity songListEntity) {
        this.presenter = songListPresenter2;
        this.songList = songListEntity;
    }
}
