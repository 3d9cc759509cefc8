package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

public final class LocalMusicLoader3 implements h.a.a.b.i_2 {
    public final RecommendPresenter presenter;
    public final int type;

    public LocalMusicLoader3(RecommendPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public final void a(h.a.a.b.h_2 e) {
        // The type is passed unchanged to the model's week ranking.
        List<MusicEntity> list = presenter.model.getWeekRanking(type);
        h.a.a.f.d.c.d_2.a emitter = (h.a.a.f.d.c.d_2.a) e;
        // The list goes to emitter.d once, then emitter.b is called.
        emitter.d(list);
        emitter.b();
    }
}
