/*
 * On subscribe, fetches the monthly ranking from the repository with argument 2, emits that list
 * once and completes; the call runs on the subscribing thread.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 加载音乐列表数据
 */

public final class MusicListLoader implements ObservableOnSubscribe {

    public final PlaylistPresenter presenter;

    public MusicListLoader(PlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        List<MusicEntity> list = presenter.model.getMonthRanking(2);
        emitter.onNext(list);
        emitter.onComplete();
    }
}
