package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

public final class SongListSaveLoader implements h.a.a.b.i_2 {
    public final DeletePresenter presenter;
    public final SongListEntity songList;

    public SongListSaveLoader(DeletePresenter presenter, SongListEntity songList) {
        this.presenter = presenter;
        this.songList = songList;
    }

    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        Boolean result = presenter.model.isInternetSongList(songList);
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(result);
        createEmitter.b();
    }
}
