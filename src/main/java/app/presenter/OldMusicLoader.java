package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class OldMusicLoader implements ObservableOnSubscribe {
    public final RecommendPresenter presenter;

    public OldMusicLoader(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter e) {
        // The argument is fixed at 2, so no caller value reaches the old-music query.
        List<MusicEntity> list = presenter.model.getOldMusic(2);
        e.onNext(list);
        e.onComplete();
    }
}
