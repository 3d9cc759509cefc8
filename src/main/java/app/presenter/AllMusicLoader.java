/*
 * Reads local and favorite tracks from the presenter's repository in one call when subscribed,
 * emits that single list and then completes.
 */
package app.presenter;

import app.constant.Constants;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 加载音乐列表
 */

public final class AllMusicLoader implements ObservableOnSubscribe {
    public final PlaylistPresenter presenter;

    public AllMusicLoader(PlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The query runs synchronously on whichever thread subscribes, so the caller's scheduler
        // decides whether it stays off the main thread.
        List<MusicEntity> list = presenter.model.getMusicsInLists(Constants.TYPE_LOCAL, Constants.TYPE_FAVORITE);
        emitter.onNext(list);
        emitter.onComplete();
    }
}
