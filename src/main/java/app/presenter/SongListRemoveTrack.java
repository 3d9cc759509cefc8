package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.JoinMusicList;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

import app.model.SonglistRefreshEvent;

public final class SongListRemoveTrack implements h.a.a.b.i_2 {
    public final DeletePresenter presenter;
    public final SongListEntity songList;
    public final MusicEntity track;

    public SongListRemoveTrack(DeletePresenter songListMusicPresenter, SongListEntity songListEntity, MusicEntity musicEntity) {
        this.presenter = songListMusicPresenter;
        this.songList = songListEntity;
        this.track = musicEntity;
    }

    @Override
    public final void a(h.a.a.b.h_2 emitter) {
        SongListEntity songList = this.songList;
        MusicEntity track = this.track;
        n.a.b.k.f_2 query = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
        n.a.b.f_2 listIdProperty = JoinMusicListDao.Properties.LId;
        n.a.b.k.h_2 condition = listIdProperty.a(songList.get_id());
        n.a.b.k.h_2[] moreConditions = {JoinMusicListDao.Properties.MId.a(track.get_id())};
        query.a_10.a(condition, moreConditions);
        List list = query.c();
        if (list != null && list.size() > 0) {
            BaseApp.getInstance().daoSession.getJoinMusicListDao().deleteInTx(list);
            songList.setLen(songList.getLen() - 1);
        }
        n.a.b.k.f_2 sortedQuery = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
        n.a.b.k.h_2 listCondition = listIdProperty.a(songList.get_id());
        n.a.b.k.h_2[] noConditions = new n.a.b.k.h_2[0];
        sortedQuery.a_10.a(listCondition, noConditions);
        sortedQuery.e(" ASC", JoinMusicListDao.Properties.Sort);
        List remaining = sortedQuery.c();
        // the first remaining track provides the list's cover
        if (remaining != null && remaining.size() > 0) {
            MusicEntity load = BaseApp.getInstance().daoSession.getMusicEntityDao().load(((JoinMusicList) remaining.get(0)).getMId());
            if (load.getIsLocalMusic()) {
                songList.setPic_uri(load.getUrl());
                songList.setPic("");
            } else {
                songList.setPic(load.getPic());
                songList.setPic_uri("");
            }
        } else {
            songList.setPic_uri("");
            songList.setPic("");
        }
        songList.resetMusicEntities();
        BaseApp.getInstance().daoSession.getSongListEntityDao().save(songList);
        n.a.a.c.b().f(new SonglistRefreshEvent(true));
        track.getIsLocalMusic();
        Boolean result = Boolean.TRUE;
        h.a.a.f.d.c.d_2.a createEmitter = (h.a.a.f.d.c.d_2.a) emitter;
        createEmitter.d(result);
        createEmitter.b();
    }
}
