/*
 * Renames one song list by id. The task looks the row up, sets the new name, saves the row and
 * posts an event-bus flag, then emits whether a row was found. When no row has that id the emitted
 * Boolean is false, and nothing is written or posted.
 */
package app.presenter;

import app.util2.StringUtils;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.bean.greendao.SongListEntityDao;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class RenameSongListTask implements ObservableOnSubscribe {
    public RenameSongListTask(SongListPagePresenter presenter, Long songListId, String newName) {
        this.presenter = presenter;
        this.songListId = songListId;
        this.newName = newName;
    }

    public final SongListPagePresenter presenter;
    public final Long songListId;
    public final String newName;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        QueryBuilder builder = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        WhereCondition idCondition = SongListEntityDao.Properties._id.eq(songListId);
        boolean renamed = false;
        WhereCondition[] moreConditions = new WhereCondition[0];
        builder.where(idCondition, moreConditions);
        List list = builder.list();
        // Only the first matching row is renamed and saved back through the same DAO.
        if (list != null && list.size() > 0) {
            ((SongListEntity) list.get(0)).setName(newName);
            BaseApp.getInstance().daoSession.getSongListEntityDao().save((SongListEntity) list.get(0));
            EventBus eventBus = EventBus.getDefault();
            renamed = true;
            StringUtils.sendFlagMessage(true, eventBus);
        }
        // An exception from save leaves the method before this point and reaches subscribers
        // through onError instead of a false result.
        Boolean result = renamed;
        emitter.onNext(result);
        emitter.onComplete();
    }
}
