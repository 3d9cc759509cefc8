package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

public final class RecentMusicLoader implements h.a.a.b.i_2 {
    public final RecommendPresenter presenter;

    public RecentMusicLoader(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(h.a.a.b.h_2 e) {
        // The argument is fixed at 2, so no caller value reaches the ranking query.
        List<MusicEntity> list = presenter.model.getMonthRanking(2);
        h.a.a.f.d.c.d_2.a emitter = (h.a.a.f.d.c.d_2.a) e;
        emitter.d(list);
        emitter.b();
    }
}
