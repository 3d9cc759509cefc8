package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

/**
 * 加载音乐列表数据
 */

public final class MusicListLoader implements h.a.a.b.i_2 {

    public final PlaylistPresenter presenter;

    public MusicListLoader(PlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        List<MusicEntity> list = presenter.model.getMusicsPage(2);
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(list);
        createEmitter.b();
    }
}
