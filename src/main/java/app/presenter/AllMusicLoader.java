package app.presenter;

import app.constant.Constants;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

/**
 * 加载音乐列表
 */

public final class AllMusicLoader implements h.a.a.b.i_2 {
    public final PlaylistPresenter presenter;

    public AllMusicLoader(PlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        // Local and favorite list types are requested together in one call, so the result covers
        // both.
        List<MusicEntity> list = presenter.model.getMusicsInList(Constants.TYPE_LOCAL, Constants.TYPE_FAVORITE);
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(list);
        createEmitter.b();
    }
}
