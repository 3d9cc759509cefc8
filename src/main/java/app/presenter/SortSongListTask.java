/*
 * Observable source that stores a new order for song lists: it sets each entity's sort to its
 * position in the given list, saves them in one transaction, posts a flag message and emits TRUE.
 */
package app.presenter;

import app.util2.StringUtils;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.eventbus.EventBus;

public final class SortSongListTask implements ObservableOnSubscribe {
    public final SongListPresenter3 presenter;
    public final List songs;
    public final int type;

    public SortSongListTask(SongListPresenter3 presenter, List songs, int type) {
        this.presenter = presenter;
        this.songs = songs;
        this.type = type;
    }

    @Override
    public final void subscribe(ObservableEmitter e) {
        int size = songs.size();
        // Sorts are zero-based here, so three lists get 0, 1 and 2.
        for (int i = 0; i < size; i++) {
            ((SongListEntity) songs.get(i)).setSort(i);
        }
        BaseApp.getInstance().daoSession.getSongListEntityDao().saveInTx(songs);
        // Only type 2 sends true, and every other type sends false.
        if (type == 2) StringUtils.sendFlagMessage(true, EventBus.getDefault());
        else StringUtils.sendFlagMessage(false, EventBus.getDefault());
        Boolean result = Boolean.TRUE;
        e.onNext(result);
        e.onComplete();
    }
}
