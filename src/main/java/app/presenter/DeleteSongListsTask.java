/*
 * Deletes a batch of song lists from the greenDAO database when an RxJava Observable created from
 * this task is subscribed. For each local list, its join rows are removed first. All list rows are
 * then deleted in one transaction. Afterwards an event-bus flag is posted, a single TRUE is
 * emitted and the stream completes.
 */
package app.presenter;

import android.text.TextUtils;

import app.util2.StringUtils;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class DeleteSongListsTask implements ObservableOnSubscribe {
    public DeleteSongListsTask(SongListPresenter3 presenter, List songLists) {
        this.presenter = presenter;
        this.songLists = songLists;
    }

    public final SongListPresenter3 presenter;
    public final List songLists;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        for (SongListEntity songList : (List<SongListEntity>) songLists) {
            // Local lists also own their song links, which are removed first.
            if (TextUtils.equals(songList.getType(), "LOCAL")) {
                QueryBuilder builder = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
                // Join rows are matched only by LId equal to the list's id, since the
                // extra-conditions array is empty; lists of any other type keep their join rows.
                WhereCondition listCondition = JoinMusicListDao.Properties.LId.eq(songList.get_id());
                WhereCondition[] moreConditions = new WhereCondition[0];
                builder.where(listCondition, moreConditions);
                List list = builder.list();
                BaseApp.getInstance().daoSession.getJoinMusicListDao().deleteInTx(list);
            }
        }
        // Every entity passed in is deleted here regardless of type; an empty input skips the loop
        // yet still posts the flag and emits TRUE.
        BaseApp.getInstance().daoSession.getSongListEntityDao().deleteInTx(songLists);
        StringUtils.sendFlagMessage(true, EventBus.getDefault());
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
