package app.presenter;

import app.model.SonglistRefreshEvent;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.JoinMusicList;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.MusicEntityDao;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

/**
 * Adds one song to a song list. The song is stored first only if no row with its Id exists, and
 * the join is skipped when the pair already exists.
 */
public final class SongInsertSource implements h.a.a.b.i_2 {
    public final SongListPresenter presenter;
    public final SongListEntity songList;
    public final MusicEntity music;

    public SongInsertSource(SongListPresenter presenter, SongListEntity songList, MusicEntity music) {
        this.presenter = presenter;
        this.songList = songList;
        this.music = music;
    }

    @Override
    public final void a(h.a.a.b.h_2 e) {
        // find the stored song or store it
        n.a.b.a musicEntityDao = BaseApp.getInstance().daoSession.getMusicEntityDao();
        n.a.b.k.f_2 musicQuery = musicEntityDao.queryBuilder();
        n.a.b.k.h_2 idCondition = MusicEntityDao.Properties.Id.a(music.getId());
        int i = 0;
        n.a.b.k.h_2[] noConditions = new n.a.b.k.h_2[0];
        musicQuery.a_10.a(idCondition, noConditions);
        List musics = musicQuery.c();
        Long musicId;
        // Matches on Id, not _id, so the first match's _id is reused and the song is not stored
        // twice.
        if (musics != null && musics.size() != 0) {
            musicId = ((MusicEntity) musics.get(0)).get_id();
        } else {
            // The returned row key becomes the MId of the join.
            musicId = musicEntityDao.insertOrReplace(music);
        }
        n.a.b.a joinMusicListDao = BaseApp.getInstance().daoSession.getJoinMusicListDao();
        n.a.b.k.f_2 joinQuery = joinMusicListDao.queryBuilder();
        n.a.b.f_2 listIdProperty = JoinMusicListDao.Properties.LId;
        n.a.b.k.h_2 listCondition = listIdProperty.a(songList.get_id());
        n.a.b.k.h_2[] musicConditions = {JoinMusicListDao.Properties.MId.a(musicId)};
        joinQuery.a_10.a(listCondition, musicConditions);
        List joins = joinQuery.c();
        // Length, cover and order change only when the song is not yet in the list. A duplicate
        // add still saves the list and posts the refresh event.
        if (joins == null || joins.size() == 0) {
            // renumber the songs already in the list before adding the new one
            n.a.b.k.f_2 sortQuery = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
            n.a.b.k.h_2 sortCondition = listIdProperty.a(songList.get_id());
            n.a.b.k.h_2[] sortConditions = new n.a.b.k.h_2[0];
            sortQuery.a_10.a(sortCondition, sortConditions);
            sortQuery.e(" ASC", JoinMusicListDao.Properties.Sort);
            List sorted = sortQuery.c();
            if (sorted != null && sorted.size() > 0) {
                // Example: three joins with any Sort values become 1, 2, 3, keeping their
                // ascending order.
                while (i < sorted.size()) {
                    JoinMusicList join = (JoinMusicList) sorted.get(i);
                    i++;
                    join.setSort(i);
                }
                BaseApp.getInstance().daoSession.getJoinMusicListDao().saveInTx(sorted);
            }
            JoinMusicList join = new JoinMusicList();
            join.setLId(songList.get_id());
            join.setMId(musicId);
            joinMusicListDao.insert(join);
            // The cover follows the added song. A local song sets pic_uri from its url, any other
            // song sets pic, and the unused field is cleared.
            if (music.getIsLocalMusic()) {
                songList.setPic_uri(music.getUrl());
                songList.setPic("");
            } else {
                songList.setPic(music.getPic());
                songList.setPic_uri("");
            }
            songList.setLen(songList.getLen() + 1);
        }
        // Drops the cached music entities so they are read again on next access.
        songList.resetMusicEntities();
        BaseApp.getInstance().daoSession.getSongListEntityDao().save(songList);
        // Posted on every call, whether or not a join was added.
        n.a.a.c.b().f(new SonglistRefreshEvent(true));
        music.getIsLocalMusic();
        Boolean result = Boolean.TRUE;
        h.a.a.f.d.c.d_2.a emitter = (h.a.a.f.d.c.d_2.a) e;
        emitter.d(result);
        emitter.b();
    }
}
