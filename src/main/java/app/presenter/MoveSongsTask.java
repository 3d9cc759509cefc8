/*
 * Wraps one repository call that syncs music between two lists for a target song list, emitting
 * that call's Boolean result once and then completing.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class MoveSongsTask implements ObservableOnSubscribe {
    public MoveSongsTask(SongListPresenter presenter, List firstList, List secondList,
                  SongListEntity target) {
        this.presenter = presenter;
        this.firstList = firstList;
        this.secondList = secondList;
        this.target = target;
    }

    public final SongListPresenter presenter;
    public final List firstList;
    public final List secondList;
    public final SongListEntity target;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Only the target's id reaches the repository, so target must be non-null; the Boolean is
        // emitted exactly as returned.
        Boolean moved = presenter.model.syncSongListMusic(firstList, secondList, target.get_id());
        emitter.onNext(moved);
        emitter.onComplete();
    }
}
