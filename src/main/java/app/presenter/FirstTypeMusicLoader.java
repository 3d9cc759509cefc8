package app.presenter;

import app.constant.Constants;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

/**
 * 从本地音乐中获取音乐
 */

public final class FirstTypeMusicLoader implements h.a.a.b.i_2 {
    public final RecommendPresenter presenter;

    public FirstTypeMusicLoader(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only the local list type is read; history, downloads and favorites are loaded by other
     * loaders.
     */
    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        List<MusicEntity> musics = presenter.model.getMusicsInList(Constants.TYPE_LOCAL);
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(musics);
        createEmitter.b();
    }
}
