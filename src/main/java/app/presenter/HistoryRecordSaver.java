/*
 * Records one history entry and emits the updated history. An existing row with the same data only
 * gets its time refreshed; otherwise a new row is inserted with the current time. The whole
 * history is then read newest first, trimmed and emitted once.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.HistoryEntity;
import com.tw.mp3.bean.greendao.HistoryEntityDao;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class HistoryRecordSaver implements ObservableOnSubscribe {
    public final HistoryPresenter presenter;
    public final String data;

    public HistoryRecordSaver(HistoryPresenter presenter, String data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        String data = this.data;
        QueryBuilder query = BaseApp.getInstance().daoSession.getHistoryEntityDao().queryBuilder();
        WhereCondition condition = HistoryEntityDao.Properties.Data.eq(data);
        WhereCondition[] moreConditions = new WhereCondition[0];
        query.where(condition, moreConditions);
        List list = query.list();
        // Only the first match is touched, so any further rows with the same data keep their old
        // times.
        if (list != null && list.size() != 0) {
            ((HistoryEntity) list.get(0)).setTime(System.currentTimeMillis());
            BaseApp.getInstance().daoSession.getHistoryEntityDao().save((HistoryEntity) list.get(0));
        } else {
            BaseApp.getInstance().daoSession.getHistoryEntityDao().insert(new HistoryEntity(data, System.currentTimeMillis()));
        }
        QueryBuilder<HistoryEntity> sortedQuery = BaseApp.getInstance().daoSession.getHistoryEntityDao().queryBuilder();
        sortedQuery.orderDesc(HistoryEntityDao.Properties.Time);
        List<HistoryEntity> history = sortedQuery.list();
        // keep at most ten entries, dropping the oldest
        if (history.size() > 10) {
            // Each call deletes at most one row, the last in newest-first order. With 11 rows,
            // index 10 is deleted and the 10 newest are emitted. With 12 rows, one row goes and 11
            // are emitted.
            BaseApp.getInstance().daoSession.getHistoryEntityDao().delete((HistoryEntity) history.get(history.size() - 1));
            history.remove(history.size() - 1);
        }
        emitter.onNext(history);
        emitter.onComplete();
    }
}
