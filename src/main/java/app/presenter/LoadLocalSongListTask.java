/*
 * Queries song lists of type LOCAL whose ResType equals the value given at construction, sorted by
 * Sort ascending, and emits that list once before completing.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntityDao;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class LoadLocalSongListTask implements ObservableOnSubscribe {
    public LoadLocalSongListTask(SongListPresenter3 presenter, int resType) {
        this.presenter = presenter;
        this.resType = resType;
    }

    public final SongListPresenter3 presenter;
    public final int resType;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        QueryBuilder builder = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        WhereCondition typeCondition = SongListEntityDao.Properties.Type.eq("LOCAL");
        // where() ANDs the extra conditions with the first one, so both must hold; e.g. a resType
        // of 2 yields only LOCAL rows whose ResType is 2.
        WhereCondition[] moreConditions = {SongListEntityDao.Properties.ResType.eq(resType)};
        builder.where(typeCondition, moreConditions);
        builder.orderAsc(SongListEntityDao.Properties.Sort);
        // greenDAO's list() gives an empty list when nothing matches, so subscribers still get one
        // onNext before onComplete.
        List list = builder.list();
        emitter.onNext(list);
        emitter.onComplete();
    }
}
