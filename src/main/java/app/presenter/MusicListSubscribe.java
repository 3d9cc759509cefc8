package app.presenter;

import app.constant.Constants;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Loads the liked music and videos (the lists TYPE_LOCAL and TYPE_FAVORITE) for showMyMusics.
 */
public final class MusicListSubscribe implements ObservableOnSubscribe {
    public final MinePresenter presenter;

    public MusicListSubscribe(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Both list types are read in one call. The result is a single combined list, emitted once
        // before completion.
        List<MusicEntity> list = presenter.model.getMusicsInLists(Constants.TYPE_LOCAL, Constants.TYPE_FAVORITE);
        emitter.onNext(list);
        emitter.onComplete();
    }
}
