/*
 * When subscribed, asks the repository for downloaded music with the flag true, emits the
 * resulting list once and completes, doing the query on the subscribing thread.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 查找本地音乐
 */

public final class LocalMusicLoader implements ObservableOnSubscribe {

    public final MusicListPresenter presenter;

    public LocalMusicLoader(MusicListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        List<MusicEntity> list = presenter.model.getDownloadedMusic(true);
        emitter.onNext(list);
        emitter.onComplete();
    }
}
