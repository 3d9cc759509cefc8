package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.HistoryEntity;
import com.tw.mp3.bean.greendao.HistoryEntityDao;

import java.util.List;

public final class HistoryRecordSaver implements h.a.a.b.i_2 {
    public final HistoryPresenter presenter;
    public final String data;

    public HistoryRecordSaver(HistoryPresenter presenter, String data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        String data = this.data;
        n.a.b.k.f_2 query = BaseApp.getInstance().daoSession.getHistoryEntityDao().queryBuilder();
        n.a.b.k.h_2 condition = HistoryEntityDao.Properties.Data.a(data);
        n.a.b.k.h_2[] moreConditions = new n.a.b.k.h_2[0];
        query.a_10.a(condition, moreConditions);
        List list = query.c();
        if (list != null && list.size() != 0) {
            ((HistoryEntity) list.get(0)).setTime(System.currentTimeMillis());
            BaseApp.getInstance().daoSession.getHistoryEntityDao().save((HistoryEntity) list.get(0));
        } else {
            BaseApp.getInstance().daoSession.getHistoryEntityDao().insert(new HistoryEntity(data, System.currentTimeMillis()));
        }
        n.a.b.k.f_2<HistoryEntity> sortedQuery = BaseApp.getInstance().daoSession.getHistoryEntityDao().queryBuilder();
        sortedQuery.e(" DESC", HistoryEntityDao.Properties.Time);
        List<HistoryEntity> history = sortedQuery.c();
        // keep at most ten entries, dropping the oldest
        if (history.size() > 10) {
            BaseApp.getInstance().daoSession.getHistoryEntityDao().delete((HistoryEntity) history.get(history.size() - 1));
            history.remove(history.size() - 1);
        }
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(history);
        createEmitter.b();
    }
}
