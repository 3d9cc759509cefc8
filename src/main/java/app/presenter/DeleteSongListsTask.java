package app.presenter;

import android.text.TextUtils;

import app.util2.StringUtils;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

public final class DeleteSongListsTask implements h.a.a.b.i_2 {
    public DeleteSongListsTask(SongListPresenter presenter, List songLists) {
        this.presenter = presenter;
        this.songLists = songLists;
    }

    public final SongListPresenter presenter;
    public final List songLists;

    /**
     * songLists must hold SongListEntity items, or the cast fails. Lists of any other type keep
     * their join rows. TRUE is returned and the event is posted even for an empty list.
     */
    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        for (SongListEntity songList : (List<SongListEntity>) songLists) {
            // Local lists also own their song links, which are removed first.
            if (TextUtils.equals(songList.getType(), "LOCAL")) {
                n.a.b.k.f_2 builder = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
                // Join rows are matched on LId against the list's _id.
                n.a.b.k.h_2 listCondition = JoinMusicListDao.Properties.LId.a(songList.get_id());
                n.a.b.k.h_2[] moreConditions = new n.a.b.k.h_2[0];
                builder.a_10.a(listCondition, moreConditions);
                List list = builder.c();
                BaseApp.getInstance().daoSession.getJoinMusicListDao().deleteInTx(list);
            }
        }
        BaseApp.getInstance().daoSession.getSongListEntityDao().deleteInTx(songLists);
        StringUtils.postBooleanEvent(true, n.a.a.c.b());
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(Boolean.TRUE);
        createEmitter.b();
    }
}
