package app.presenter;

import app.util2.StringUtils;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.bean.greendao.SongListEntityDao;

import java.util.List;

public final class RenameSongListTask implements h.a.a.b.i_2 {
    public RenameSongListTask(RenamePresenter presenter, Long songListId, String newName) {
        this.presenter = presenter;
        this.songListId = songListId;
        this.newName = newName;
    }

    public final RenamePresenter presenter;
    public final Long songListId;
    public final String newName;

    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        n.a.b.k.f_2 builder = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        n.a.b.k.h_2 idCondition = SongListEntityDao.Properties._id.a(songListId);
        boolean renamed = false;
        n.a.b.k.h_2[] moreConditions = new n.a.b.k.h_2[0];
        builder.a_10.a(idCondition, moreConditions);
        List list = builder.c();
        // Only the first matching row is renamed and saved. With no match, nothing is saved, no
        // event is posted, and false is the result.
        if (list != null && list.size() > 0) {
            ((SongListEntity) list.get(0)).setName(newName);
            BaseApp.getInstance().daoSession.getSongListEntityDao().save((SongListEntity) list.get(0));
            n.a.a.c eventBus = n.a.a.c.b();
            renamed = true;
            // The event goes out only after save, so listeners read the new name.
            StringUtils.postBooleanEvent(true, eventBus);
        }
        Boolean result = renamed;
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(result);
        createEmitter.b();
    }
}
