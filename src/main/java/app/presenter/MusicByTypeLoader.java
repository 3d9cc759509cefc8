package app.presenter;

import app.constant.Constants;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

/**
 * 查询不同类型的音乐
 */

public final class MusicByTypeLoader implements h.a.a.b.i_2 {

    public final RecommendPresenter presenter;
    public final int type;

    public MusicByTypeLoader(RecommendPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    /**
     * The type is fixed at construction, so each loader always reads the same list.
     */
    @Override
    public final void a(h.a.a.b.h_2 emitter) {
            List<MusicEntity> musics;
            // Only type 3 selects history; every other value, including unknown ones, falls back
            // to downloads.
            if (type == 3) {//最近播放
                musics = presenter.model.getMusicsInList(Constants.TYPE_HISTORY);
            } else {//本地下载
                musics = presenter.model.getMusicsInList(Constants.TYPE_DOWNLOAD);
            }
            h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
            createEmitter.d(musics);
        createEmitter.b();
    }
}
