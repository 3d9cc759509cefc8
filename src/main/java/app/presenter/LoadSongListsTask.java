/*
 * Loads every song list whose type is LOCAL or INTERNET, ordered by Sort ascending, and emits that
 * list once before completing. No other column narrows the result, unlike the ResType-filtered
 * local query.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntityDao;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class LoadSongListsTask implements ObservableOnSubscribe {
    public LoadSongListsTask(LocalListPresenter presenter) {
        this.presenter = presenter;
    }

    public final LocalListPresenter presenter;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        QueryBuilder builder = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        Property typeProperty = SongListEntityDao.Properties.Type;
        // or() folds both equalities into one condition that where() receives with an empty array,
        // so a row of either type qualifies.
        WhereCondition typeCondition = builder.or(typeProperty.eq("LOCAL"), typeProperty.eq("INTERNET"));
        WhereCondition[] moreConditions = new WhereCondition[0];
        builder.where(typeCondition, moreConditions);
        builder.orderAsc(SongListEntityDao.Properties.Sort);
        List list = builder.list();
        emitter.onNext(list);
        emitter.onComplete();
    }
}
