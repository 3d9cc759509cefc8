package app.presenter;

import app.util2.StringUtils;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

public final class SortSongListTask implements h.a.a.b.i_2 {
    public final SongListPresenter presenter;
    public final List songs;
    public final int type;

    public SortSongListTask(SongListPresenter presenter, List songs, int type) {
        this.presenter = presenter;
        this.songs = songs;
        this.type = type;
    }

    @Override
    public final void a(h.a.a.b.h_2 e) {
        int size = songs.size();
        // Sort follows list position from 0. Example: three lists get 0, 1, 2.
        for (int i = 0; i < size; i++) {
            ((SongListEntity) songs.get(i)).setSort(i);
        }
        // All lists are saved in one transaction.
        BaseApp.getInstance().daoSession.getSongListEntityDao().saveInTx(songs);
        // Type 2 sends the flag message as true, and any other type sends false.
        if (type == 2) StringUtils.sendFlagMessage(true, n.a.a.c.b());
        else StringUtils.sendFlagMessage(false, n.a.a.c.b());
        Boolean result = Boolean.TRUE;
        h.a.a.f.d.c.d_2.a emitter = (h.a.a.f.d.c.d_2.a) e;
        emitter.d(result);
        emitter.b();
    }
}
