package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import app.constant.Constants;

public final class LocalMusicLoader2 implements h.a.a.b.i_2 {
    public final LocalListPresenter presenter;
    public final int listType;

    public LocalMusicLoader2(LocalListPresenter presenter, int listType) {
        this.presenter = presenter;
        this.listType = listType;
    }

    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        List<MusicEntity> list = presenter.model.getMusicsInList(listType == 3 ? Constants.TYPE_FAVORITE : Constants.TYPE_LOCAL);
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(list);
        createEmitter.b();
    }
}
