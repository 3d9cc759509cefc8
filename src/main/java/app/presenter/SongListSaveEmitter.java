package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Toggles songList through the model when run. The Boolean from toggleSongList is the one value
 * this source produces. A signed-in user's toggle is also sent to the server.
 */
public final class SongListSaveEmitter implements ObservableOnSubscribe {

    public final PlaylistPresenter2 presenter;
    public final SongListEntity songList;

    @Override
    public final void subscribe(ObservableEmitter source) {
        Boolean result = presenter.model.toggleSongList(songList);
        presenter.model.sendFollow(presenter.view, songList.getId(), result);
        source.onNext(result);
        source.onComplete();
    }

    public SongListSaveEmitter(final PlaylistPresenter2 presenter, final SongListEntity songList) {
        this.presenter = presenter;
        this.songList = songList;
    }
}
