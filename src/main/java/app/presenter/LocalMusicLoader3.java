/*
 * Observable source that, when subscribed, reads the week ranking for a given type from the
 * recommend presenter's model and emits that list.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class LocalMusicLoader3 implements ObservableOnSubscribe {
    public final RecommendPresenter presenter;
    public final int type;

    public LocalMusicLoader3(RecommendPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public final void subscribe(ObservableEmitter e) {
        // The type given to the constructor is passed through unchanged.
        List<MusicEntity> list = presenter.model.getWeekRanking(type);
        // The list goes to onNext once, then onComplete is called.
        e.onNext(list);
        e.onComplete();
    }
}
