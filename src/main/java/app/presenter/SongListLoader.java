/*
 * On subscribe, loads the local song lists from the presenter's repository, emits them as one list
 * and completes; the query runs on the subscribing thread.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 加载歌单列表
 */

public final class SongListLoader implements ObservableOnSubscribe {

    public final PlaylistPresenter presenter;

    public SongListLoader(PlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        List<SongListEntity> songLists = presenter.model.getLocalSongLists();
        emitter.onNext(songLists);
        emitter.onComplete();
    }
}
