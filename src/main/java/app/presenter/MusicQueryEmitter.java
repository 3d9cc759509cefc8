/*
 * Emits once the ranking musics the model returns for the stored position, then completes. The
 * position is forwarded unchecked, so its valid range is whatever getRanking accepts.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class MusicQueryEmitter implements ObservableOnSubscribe {

    public final RecommendPresenter presenter;
    public final int position;

    @Override
    public final void subscribe(ObservableEmitter source) {
        List<MusicEntity> list = presenter.model.getRanking(position);
        source.onNext(list);
        source.onComplete();
    }

    public MusicQueryEmitter(final RecommendPresenter presenter, final int position) {
        this.presenter = presenter;
        this.position = position;
    }
}
