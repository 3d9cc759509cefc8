package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

/**
 * 加载歌单列表
 */

public final class SongListLoader implements h.a.a.b.i_2 {

    public final PlaylistPresenter presenter;

    public SongListLoader(PlaylistPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The model's song list pages are used as they are. Nothing here filters, sorts or pages them
     * further.
     */
    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        List<SongListEntity> songLists = presenter.model.searchSheetsPageList();
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(songLists);
        createEmitter.b();
    }
}
