package app.presenter;

import com.tw.mp3.base.BaseApp;
import app.util2.StringUtils;

import java.util.List;
import java.util.Objects;

public final class DeleteSongListsEmitter implements h.a.a.b.i_2 {

    public final SongListPresenter3 presenter;
    public final List songLists;

    @Override
    public final void a(h.a.a.b.h_2 source) {
        Objects.requireNonNull(presenter.model);
        // All given song lists are deleted in one transaction, and the flag message goes out only
        // after that.
        BaseApp.getInstance().daoSession.getSongListEntityDao().deleteInTx(songLists);
        StringUtils.sendFlagMessage(false, n.a.a.c.b());
        // The result is always TRUE; a failing delete throws before reaching this point.
        Boolean result = Boolean.TRUE;
        h.a.a.f.d.c.d_2.a emitter = (h.a.a.f.d.c.d_2.a) source;
        emitter.d(result);
        emitter.b();
    }

    public DeleteSongListsEmitter(final SongListPresenter3 presenter, final List songLists) {
        this.presenter = presenter;
        this.songLists = songLists;
    }
}
