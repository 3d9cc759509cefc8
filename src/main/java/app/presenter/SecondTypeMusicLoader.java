package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

/**
 * 加载周排行
 */

public final class SecondTypeMusicLoader implements h.a.a.b.i_2 {
    public final PlaylistPresenter presenter;

    public SecondTypeMusicLoader(PlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The argument 2 to getWeekRanking is fixed, so every run of this loader requests the same
     * ranking.
     */
    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        List<MusicEntity> musics = presenter.model.getWeekRanking(2);
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(musics);
        createEmitter.b();
    }
}
