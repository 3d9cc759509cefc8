package app.presenter;

import app.constant.Constants;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

public final class LoadMusicTask implements h.a.a.b.i_2 {
    public LoadMusicTask(LocalListPresenter presenter) {
        this.presenter = presenter;
    }

    public final LocalListPresenter presenter;

    /**
     * Query type and order both come from Constants, so every caller gets the same selection and
     * ordering.
     */
    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        List<MusicEntity> list = presenter.model.queryMusic(Constants.MUSIC_QUERY_TYPE, Constants.MUSIC_QUERY_ORDER);
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(list);
        createEmitter.b();
    }
}
