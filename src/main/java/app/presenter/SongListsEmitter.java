package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Loads the user's own song lists for showMySongLists.
 */
public final class SongListsEmitter implements ObservableOnSubscribe {
    public final MinePresenter presenter;

    public SongListsEmitter(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Only the user's own lists; collected online lists come from Prefs. It emits once, then
        // completes.
        List<SongListEntity> list = presenter.model.getLocalSongLists();
        emitter.onNext(list);
        emitter.onComplete();
    }
}
