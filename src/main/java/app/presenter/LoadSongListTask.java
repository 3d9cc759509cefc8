package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

public final class LoadSongListTask implements h.a.a.b.i_2 {
    public LoadSongListTask(SongListPresenter presenter) {
        this.presenter = presenter;
    }

    public final SongListPresenter presenter;

    /**
     * The repository's song lists are passed on as they are, with no filtering or sorting here.
     */
    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        List<SongListEntity> list = presenter.model.getSongLists();
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(list);
        createEmitter.b();
    }
}
