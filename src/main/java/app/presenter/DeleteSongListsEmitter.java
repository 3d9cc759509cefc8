/*
 * Deletes the given song list entities from the greenDAO song list table in one transaction, posts
 * a flag message with false on the default EventBus, then emits TRUE once and completes.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;
import app.util2.StringUtils;

import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.eventbus.EventBus;

public final class DeleteSongListsEmitter implements ObservableOnSubscribe {

    public final SongListPresenter3 presenter;
    public final List songLists;

    @Override
    public final void subscribe(ObservableEmitter source) {
        // Only checks that the presenter has a model. A null model throws here, before anything is
        // deleted, and the subscriber gets onError.
        Objects.requireNonNull(presenter.model);
        BaseApp.getInstance().daoSession.getSongListEntityDao().deleteInTx(songLists);
        StringUtils.sendFlagMessage(false, EventBus.getDefault());
        Boolean result = Boolean.TRUE;
        source.onNext(result);
        source.onComplete();
    }

    public DeleteSongListsEmitter(final SongListPresenter3 presenter, final List songLists) {
        this.presenter = presenter;
        this.songLists = songLists;
    }
}
