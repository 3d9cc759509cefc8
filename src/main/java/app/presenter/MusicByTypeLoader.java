/*
 * Picks one repository list by the type code, emits it once and then completes.
 */
package app.presenter;

import app.constant.Constants;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 查询不同类型的音乐
 */

public final class MusicByTypeLoader implements ObservableOnSubscribe {

    public final RecommendPresenter presenter;
    public final int type;

    public MusicByTypeLoader(RecommendPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
            List<MusicEntity> musics;
            // Only 3 selects the history list, and every other value falls through to the download
            // list; for example, type 1 and type 5 both load TYPE_DOWNLOAD.
            if (type == 3) {//最近播放
                musics = presenter.model.getMusicsInList(Constants.TYPE_HISTORY);
            } else {//本地下载
                musics = presenter.model.getMusicsInList(Constants.TYPE_DOWNLOAD);
            }
            emitter.onNext(musics);
        emitter.onComplete();
    }
}
