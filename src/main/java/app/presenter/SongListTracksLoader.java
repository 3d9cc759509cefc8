/*
 * Deferred source that loads one playlist's tracks from the presenter's repository, keyed by the
 * playlist's _id, and emits them as one list before completing.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class SongListTracksLoader implements ObservableOnSubscribe {
    public final SongListPresenter presenter;
    public final SongListEntity songList;

    public SongListTracksLoader(SongListPresenter presenter, SongListEntity songList) {
        this.presenter = presenter;
        this.songList = songList;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // get_id is read when the source is subscribed, not when it is constructed, so the lookup
        // uses whatever id the held playlist has at that moment.
        List<MusicEntity> list = presenter.model.getMusicsInList(songList.get_id());
        emitter.onNext(list);
        emitter.onComplete();
    }
}
