/*
 * On each subscription, fetches the model's downloaded-music list with the flag false, emits it
 * once and completes. This false flag is all that separates it from FilteredMusicLoader.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class MusicListLoader2 implements ObservableOnSubscribe<List<MusicEntity>> {
    public final SongListLoaderPresenter presenter;

    @Override
    public final void subscribe(ObservableEmitter<List<MusicEntity>> it) {
        // Passing false here is the one difference from FilteredMusicLoader.
        List<MusicEntity> data = this.presenter.model.getDownloadedMusic(false);
        it.onNext(data);
        it.onComplete();
    }

    public MusicListLoader2(SongListLoaderPresenter songListLoaderPresenter) {
        this.presenter = songListLoaderPresenter;
    }
}
