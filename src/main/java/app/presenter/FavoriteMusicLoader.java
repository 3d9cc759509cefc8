package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

public final class FavoriteMusicLoader implements h.a.a.b.i_2 {
    public final LocalListPresenter presenter;

    public FavoriteMusicLoader(LocalListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        List<MusicEntity> list = presenter.model.getDownloadedMusic(true);
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(list);
        createEmitter.b();
    }
}
