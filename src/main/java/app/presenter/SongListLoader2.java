/*
 * Observable source that, when subscribed, queries song lists of type INTERNET with resType 2 and
 * emits them ordered by their Sort column.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntityDao;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class SongListLoader2 implements ObservableOnSubscribe {
    public final PlaylistPresenter2 presenter;

    public SongListLoader2(PlaylistPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void subscribe(ObservableEmitter e) {
        QueryBuilder builder = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        WhereCondition typeCondition = SongListEntityDao.Properties.Type.eq("INTERNET");
        WhereCondition[] moreConditions = {SongListEntityDao.Properties.ResType.eq(2)};
        // greenDAO's where joins the conditions with AND, so both must match.
        builder.where(typeCondition, moreConditions);
        // Ascending Sort order makes the emitted list follow the stored sort numbers, lowest
        // first.
        builder.orderAsc(SongListEntityDao.Properties.Sort);
        List list = builder.list();
        // The whole result goes to onNext in one call, followed by onComplete.
        e.onNext(list);
        e.onComplete();
    }
}
