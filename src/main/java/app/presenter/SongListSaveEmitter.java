package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

/**
 * Toggles songList through the model when run. The Boolean from toggleSongList is the one value
 * this source produces.
 */
public final class SongListSaveEmitter implements h.a.a.b.i_2 {

    public final PlaylistPresenter2 presenter;
    public final SongListEntity songList;

    @Override
    public final void a(h.a.a.b.h_2 source) {
        Boolean result = presenter.model.toggleSongList(songList);
        h.a.a.f.d.c.d_2.a emitter = (h.a.a.f.d.c.d_2.a) source;
        emitter.d(result);
        emitter.b();
    }

    public SongListSaveEmitter(final PlaylistPresenter2 presenter, final SongListEntity songList) {
        this.presenter = presenter;
        this.songList = songList;
    }
}
