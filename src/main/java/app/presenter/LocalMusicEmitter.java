package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;
import app.constant.Constants;

import java.util.List;

/**
 * Reads the musics of the favorite list type through getMusicsInList; nothing here makes a network
 * request.
 */
public final class LocalMusicEmitter implements h.a.a.b.i_2 {

    public final RecommendPresenter presenter;

    @Override
    public final void a(h.a.a.b.h_2 source) {
        List<MusicEntity> list = presenter.model.getMusicsInList(Constants.TYPE_FAVORITE);
        h.a.a.f.d.c.d_2.a emitter = (h.a.a.f.d.c.d_2.a) source;
        emitter.d(list);
        emitter.b();
    }

    public LocalMusicEmitter(final RecommendPresenter presenter) {
        this.presenter = presenter;
    }
}
