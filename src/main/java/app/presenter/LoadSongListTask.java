/*
 * Emits the repository's local song lists, read through the presenter's model field, as a single
 * item and then completes once an Observable built from this task is subscribed.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class LoadSongListTask implements ObservableOnSubscribe {
    public LoadSongListTask(SongListPresenter presenter) {
        this.presenter = presenter;
    }

    public final SongListPresenter presenter;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        List<SongListEntity> list = presenter.model.getLocalSongLists();
        emitter.onNext(list);
        emitter.onComplete();
    }
}
