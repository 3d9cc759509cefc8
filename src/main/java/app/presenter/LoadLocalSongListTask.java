package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntityDao;

import java.util.List;

/**
 * Queries song lists by the "LOCAL" Type condition together with one on resType.
 */
public final class LoadLocalSongListTask implements h.a.a.b.i_2 {
    public LoadLocalSongListTask(SongListPresenter presenter, int resType) {
        this.presenter = presenter;
        this.resType = resType;
    }

    public final SongListPresenter presenter;
    public final int resType;

    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        n.a.b.k.f_2 builder = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        n.a.b.k.h_2 typeCondition = SongListEntityDao.Properties.Type.a("LOCAL");
        n.a.b.k.h_2[] moreConditions = {SongListEntityDao.Properties.ResType.a(resType)};
        builder.a_10.a(typeCondition, moreConditions);
        // Rows are ordered on the Sort property with " ASC".
        builder.e(" ASC", SongListEntityDao.Properties.Sort);
        List list = builder.c();
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(list);
        createEmitter.b();
    }
}
