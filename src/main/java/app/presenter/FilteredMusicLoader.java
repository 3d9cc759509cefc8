/*
 * On each subscription, reads the presenter model's downloaded-music list with the flag true,
 * emits that list once and completes. MusicListLoader2 does the same with the flag false.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class FilteredMusicLoader implements ObservableOnSubscribe<List<MusicEntity>> {
    public final SongListLoaderPresenter presenter;

    @Override
    public final void subscribe(ObservableEmitter<List<MusicEntity>> it) {
        // The flag true is the only difference from MusicListLoader2. The list is read inside
        // subscribe, so every subscription queries the model again.
        List<MusicEntity> data = this.presenter.model.getDownloadedMusic(true);
        it.onNext(data);
        it.onComplete();
    }

    public FilteredMusicLoader(SongListLoaderPresenter songListLoaderPresenter) {
        this.presenter = songListLoaderPresenter;
    }
}
