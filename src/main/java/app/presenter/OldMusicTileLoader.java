/*
 * Source for an RxJava Observable that, on each subscription, asks the presenter's model for old
 * music with argument 2, emits that list once, then completes.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class OldMusicTileLoader implements ObservableOnSubscribe {
    public final LocalListPresenter presenter;

    public OldMusicTileLoader(LocalListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // The model call runs on whichever thread subscribes.
        List<MusicEntity> list = presenter.model.getOldMusic(2);
        emitter.onNext(list);
        // Completing after the single emission makes each subscription a one-shot query.
        emitter.onComplete();
    }
}
