/*
 * On subscribe, reads the weekly ranking from the repository with argument 2, emits it as a single
 * list and completes, running the query on the subscribing thread.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 加载周排行
 */

public final class SecondTypeMusicLoader implements ObservableOnSubscribe {
    public final PlaylistPresenter presenter;

    public SecondTypeMusicLoader(PlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        List<MusicEntity> musics = presenter.model.getWeekRanking(2);
        emitter.onNext(musics);
        emitter.onComplete();
    }
}
