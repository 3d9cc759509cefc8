package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Loads the week ranking of played music for showMyHistory.
 */
public final class LoadMusicTask2 implements ObservableOnSubscribe {
    public final MinePresenter presenter;

    public LoadMusicTask2(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // 2 is passed to getWeekRanking as is. Exactly one list is emitted, then the stream
        // completes.
        List<MusicEntity> list = presenter.model.getWeekRanking(2);
        emitter.onNext(list);
        emitter.onComplete();
    }
}
