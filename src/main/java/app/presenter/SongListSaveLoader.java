/*
 * Deferred source that, when subscribed, asks the presenter's repository whether the given
 * playlist is an internet song list and emits that single Boolean before completing.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class SongListSaveLoader implements ObservableOnSubscribe {
    public final SongListPresenter presenter;
    public final SongListEntity songList;

    public SongListSaveLoader(SongListPresenter presenter, SongListEntity songList) {
        this.presenter = presenter;
        this.songList = songList;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Boolean result = presenter.model.isInternetSongList(songList);
        emitter.onNext(result);
        emitter.onComplete();
    }
}
