package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Loads the collected online song lists for showMyCollects.
 */
public final class Prefs implements ObservableOnSubscribe {
    public final MinePresenter presenter;

    public Prefs(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        List<SongListEntity> list = presenter.model.getInternetSongLists();
        emitter.onNext(list);
        emitter.onComplete();
    }
}
