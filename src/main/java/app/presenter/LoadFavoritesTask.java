package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Loads the month ranking of played music for showMyFavorites.
 */
public final class LoadFavoritesTask implements ObservableOnSubscribe {
    public final MinePresenter presenter;

    public LoadFavoritesTask(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // 2 is passed to getMonthRanking as is. Exactly one list is emitted, then the stream
        // completes.
        List<MusicEntity> list = presenter.model.getMonthRanking(2);
        emitter.onNext(list);
        emitter.onComplete();
    }
}
