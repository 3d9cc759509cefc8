/*
 * On subscribe, queries the repository for the TYPE_LOCAL list, emits it as one item and
 * completes; the query runs on the subscribing thread, so callers pick the scheduler.
 */
package app.presenter;

import app.constant.Constants;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 从本地音乐中获取音乐
 */

public final class FirstTypeMusicLoader implements ObservableOnSubscribe {
    public final RecommendPresenter presenter;

    public FirstTypeMusicLoader(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        List<MusicEntity> musics = presenter.model.getMusicsInList(Constants.TYPE_LOCAL);
        emitter.onNext(musics);
        emitter.onComplete();
    }
}
