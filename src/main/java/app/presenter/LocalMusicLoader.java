package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

/**
 * 查找本地音乐
 */

public final class LocalMusicLoader implements h.a.a.b.i_2 {

    public final MusicListPresenter presenter;

    public LocalMusicLoader(MusicListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Loads local music from the model with the flag set to true. Nothing here filters or sorts
     * the result.
     */
    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        List<MusicEntity> list = presenter.model.loadLocalMusics(true);
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(list);
        createEmitter.b();
    }
}
