package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntityDao;

import java.util.List;

public final class LoadSongListsTask implements h.a.a.b.i_2 {
    public LoadSongListsTask(LocalListPresenter presenter) {
        this.presenter = presenter;
    }

    public final LocalListPresenter presenter;

    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        // The "LOCAL" and "INTERNET" Type conditions are combined into one. The empty array means
        // no further conditions, and rows are ordered on Sort with " ASC".
        n.a.b.k.f_2 builder = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        n.a.b.f_2 typeProperty = SongListEntityDao.Properties.Type;
        n.a.b.k.h_2 typeCondition = builder.d(typeProperty.a("LOCAL"), typeProperty.a("INTERNET"));
        n.a.b.k.h_2[] moreConditions = new n.a.b.k.h_2[0];
        builder.a_10.a(typeCondition, moreConditions);
        builder.e(" ASC", SongListEntityDao.Properties.Sort);
        List list = builder.c();
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(list);
        createEmitter.b();
    }
}
