/*
 * Reads every stored history entry through the app's greenDAO session and emits the whole list as
 * a single item, then completes, so each subscriber gets one result.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.HistoryEntity;
import com.tw.mp3.bean.greendao.HistoryEntityDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class HistoryListTask implements ObservableOnSubscribe {
    public final YoutubeSearchPresenter owner;

    public HistoryListTask(YoutubeSearchPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        QueryBuilder<HistoryEntity> queryBuilder = BaseApp.getInstance().daoSession.getHistoryEntityDao().queryBuilder();
        // Descending on Time puts the most recent entry first; an empty table still yields an
        // empty list, which is emitted as usual.
        queryBuilder.orderDesc(HistoryEntityDao.Properties.Time);
        List<HistoryEntity> history = queryBuilder.list();
        emitter.onNext(history);
        emitter.onComplete();
    }
}
