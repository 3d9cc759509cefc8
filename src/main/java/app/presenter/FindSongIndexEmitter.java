/*
 * Scans a list of song list entities and emits the zero-based position of each one whose id equals
 * songId. Before each position is emitted, its checked flag is set from the model's
 * isInternetSongList. Completion comes only after the full scan.
 */
package app.presenter;

import android.text.TextUtils;

import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class FindSongIndexEmitter implements ObservableOnSubscribe {

    public final PlaylistPresenter2 presenter;
    public final List songs;
    public final String songId;

    @Override
    public final void subscribe(ObservableEmitter source) {
        PlaylistPresenter2 presenter = this.presenter;
        Objects.requireNonNull(presenter);
        int index = 0;
        for (SongListEntity entity : (List<SongListEntity>) songs) {
            // TextUtils.equals treats two null ids as equal. With ids a, b, a and songId a,
            // positions 0 and 2 are both emitted; with no match, only onComplete is sent.
            if (TextUtils.equals(entity.getId(), songId)) {
                entity.setChecked(presenter.model.isInternetSongList(entity));
                Integer position = index;
                source.onNext(position);
            }
            index++;
        }
        source.onComplete();
    }

    public FindSongIndexEmitter(final PlaylistPresenter2 presenter, final List songs, final String songId) {
        this.presenter = presenter;
        this.songs = songs;
        this.songId = songId;
    }
}
