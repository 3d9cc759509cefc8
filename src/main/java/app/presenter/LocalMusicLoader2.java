/*
 * Deferred source that emits the tracks of one list from the repository, choosing the list from
 * the type given at construction.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import app.constant.Constants;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class LocalMusicLoader2 implements ObservableOnSubscribe {
    public final LocalListPresenter presenter;
    public final int listType;

    public LocalMusicLoader2(LocalListPresenter presenter, int listType) {
        this.presenter = presenter;
        this.listType = listType;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Only listType 3 selects TYPE_FAVORITE. Any other value, such as 1 or 2, falls back to
        // TYPE_LOCAL.
        List<MusicEntity> list = presenter.model.getMusicsInList(listType == 3 ? Constants.TYPE_FAVORITE : Constants.TYPE_LOCAL);
        emitter.onNext(list);
        emitter.onComplete();
    }
}
