package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import app.constant.Constants;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * The recently played songs of one page: resType 3 reads the played videos, any other the played
 * songs (the two lists PlayCountUpdater keeps).
 */
public final class MvListEmitter implements ObservableOnSubscribe {
    public final RecommendPresenter presenter;
    public final int resType;

    public MvListEmitter(RecommendPresenter presenter, int resType) {
        this.presenter = presenter;
        this.resType = resType;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // 3 selects the videos. Every other value, unknown ones included, falls back to the songs.
        // Here TYPE_HISTORY holds videos and TYPE_DOWNLOAD holds songs.
        List<MusicEntity> list = presenter.model.getMusicsInList(resType == 3 ? Constants.TYPE_HISTORY : Constants.TYPE_DOWNLOAD);
        emitter.onNext(list);
        emitter.onComplete();
    }
}
