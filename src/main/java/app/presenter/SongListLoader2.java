package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntityDao;

import java.util.List;

public final class SongListLoader2 implements h.a.a.b.i_2 {
    public final PlaylistPresenter2 presenter;

    public SongListLoader2(PlaylistPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(h.a.a.b.h_2 e) {
        // Reads the song lists of type INTERNET with ResType 2, ordered by Sort ascending.
        n.a.b.k.f_2 builder = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        n.a.b.k.h_2 typeCondition = SongListEntityDao.Properties.Type.a("INTERNET");
        n.a.b.k.h_2[] moreConditions = {SongListEntityDao.Properties.ResType.a(2)};
        builder.a_10.a(typeCondition, moreConditions);
        builder.e(" ASC", SongListEntityDao.Properties.Sort);
        List list = builder.c();
        h.a.a.f.d.c.d_2.a emitter = (h.a.a.f.d.c.d_2.a) e;
        // The whole result goes to emitter.d in one call, followed by emitter.b.
        emitter.d(list);
        emitter.b();
    }
}
