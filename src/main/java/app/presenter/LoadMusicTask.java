/*
 * Emits, as a single item, the music entities the presenter's repository returns for the query
 * type and order constants, then completes; the query runs on whatever thread subscribes.
 */
package app.presenter;

import app.constant.Constants;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class LoadMusicTask implements ObservableOnSubscribe {
    public LoadMusicTask(LocalListPresenter presenter) {
        this.presenter = presenter;
    }

    public final LocalListPresenter presenter;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        List<MusicEntity> list = presenter.model.getMusicsInLists(Constants.MUSIC_QUERY_TYPE, Constants.MUSIC_QUERY_ORDER);
        emitter.onNext(list);
        emitter.onComplete();
    }
}
