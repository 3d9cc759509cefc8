package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

/**
 * Reads the ranking at position from the model when run; position is passed to getRanking
 * unchanged.
 */
public final class MusicQueryEmitter implements h.a.a.b.i_2 {

    public final RecommendPresenter presenter;
    public final int position;

    @Override
    public final void a(h.a.a.b.h_2 source) {
        List<MusicEntity> list = presenter.model.getRanking(position);
        h.a.a.f.d.c.d_2.a emitter = (h.a.a.f.d.c.d_2.a) source;
        emitter.d(list);
        emitter.b();
    }

    public MusicQueryEmitter(final RecommendPresenter presenter, final int position) {
        this.presenter = presenter;
        this.position = position;
    }
}
