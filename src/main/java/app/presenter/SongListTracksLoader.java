package app.presenter;

import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

public final class SongListTracksLoader implements h.a.a.b.i_2 {
    public final DeletePresenter presenter;
    public final SongListEntity songList;

    public SongListTracksLoader(DeletePresenter presenter, SongListEntity songList) {
        this.presenter = presenter;
        this.songList = songList;
    }

    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        List<MusicEntity> list = presenter.model.getMusicsInList(songList.get_id());
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(list);
        createEmitter.b();
    }
}
