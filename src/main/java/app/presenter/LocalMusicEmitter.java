/*
 * Emits once the musics list the model returns for Constants.TYPE_FAVORITE, then completes. The
 * query runs on whichever thread subscribes.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;
import app.constant.Constants;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class LocalMusicEmitter implements ObservableOnSubscribe {

    public final RecommendPresenter presenter;

    @Override
    public final void subscribe(ObservableEmitter source) {
        List<MusicEntity> list = presenter.model.getMusicsInList(Constants.TYPE_FAVORITE);
        source.onNext(list);
        source.onComplete();
    }

    public LocalMusicEmitter(final RecommendPresenter presenter) {
        this.presenter = presenter;
    }
}
