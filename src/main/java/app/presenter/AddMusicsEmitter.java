package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.JoinMusicList;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.MusicEntityDao;
import com.tw.mp3.bean.greendao.SongListEntity;
import app.util2.StringUtils;

import java.util.List;
import java.util.Objects;

/**
 * Links each music to songList, storing music rows that are not there yet. Then it saves the
 * list's new length and cover.
 */
public final class AddMusicsEmitter implements h.a.a.b.i_2 {

    public final SongListPresenter3 presenter;
    public final SongListEntity songList;
    public final List musics;

    @Override
    public final void a(h.a.a.b.h_2 source) {
        SongListEntity songList = this.songList;
        List musics = this.musics;
        Objects.requireNonNull(presenter.model);
        n.a.b.a musicEntityDao = BaseApp.getInstance().daoSession.getMusicEntityDao();
        n.a.b.a joinMusicListDao = BaseApp.getInstance().daoSession.getJoinMusicListDao();
        // len grows only for newly linked music, so skipped duplicates leave the count unchanged.
        int len = songList.getLen();
        for (MusicEntity entity : (List<MusicEntity>) musics) {
            // Reuse the stored music row if one with this id already exists
            n.a.b.k.f_2 musicQuery = musicEntityDao.queryBuilder();
            n.a.b.k.h_2 idCondition = MusicEntityDao.Properties.Id.a(entity.getId());
            int i = 0;
            n.a.b.k.h_2[] noMoreConditions = new n.a.b.k.h_2[0];
            musicQuery.a_10.a(idCondition, noMoreConditions);
            List found = musicQuery.c();
            Long musicId;
            // An existing row's _id is reused instead of inserting a second row for the same id.
            if (found != null && found.size() != 0) {
                musicId = ((MusicEntity) found.get(0)).get_id();
            } else {
                musicId = musicEntityDao.insertOrReplace(entity);
            }
            // Skip music already linked to this song list
            n.a.b.k.f_2 joinQuery = joinMusicListDao.queryBuilder();
            n.a.b.f_2 listIdProperty = JoinMusicListDao.Properties.LId;
            n.a.b.k.h_2 listCondition = listIdProperty.a(songList.get_id());
            n.a.b.k.h_2[] musicConditions = {JoinMusicListDao.Properties.MId.a(musicId)};
            joinQuery.a_10.a(listCondition, musicConditions);
            List joins = joinQuery.c();
            if (joins != null && joins.size() != 0) {
                continue;
            }
            // Renumber the existing entries of the list starting from 1
            n.a.b.k.f_2 sortQuery = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
            n.a.b.k.h_2 sortCondition = listIdProperty.a(songList.get_id());
            n.a.b.k.h_2[] noSortConditions = new n.a.b.k.h_2[0];
            sortQuery.a_10.a(sortCondition, noSortConditions);
            // Ascending Sort keeps the old relative order while renumbering; e.g. sorts 3, 7, 9
            // become 1, 2, 3.
            sortQuery.e(" ASC", JoinMusicListDao.Properties.Sort);
            List sorted = sortQuery.c();
            if (sorted != null && sorted.size() > 0) {
                while (i < sorted.size()) {
                    JoinMusicList join = (JoinMusicList) sorted.get(i);
                    i++;
                    join.setSort(i);
                }
                // The renumbered joins are saved in one transaction before the new join is
                // inserted.
                BaseApp.getInstance().daoSession.getJoinMusicListDao().saveInTx(sorted);
            }
            JoinMusicList newJoin = new JoinMusicList();
            newJoin.setLId(songList.get_id());
            newJoin.setMId(musicId);
            joinMusicListDao.insert(newJoin);
            // The last added music sets the cover. Local music supplies its url as pic_uri, other
            // music its pic, and the other field is cleared.
            if (entity.getIsLocalMusic()) {
                songList.setPic_uri(entity.getUrl());
                songList.setPic("");
            } else {
                songList.setPic(entity.getPic());
                songList.setPic_uri("");
            }
            len++;
        }
        songList.setLen(len);
        // Drops the cached music list so the next read sees the new joins.
        songList.resetMusicEntities();
        BaseApp.getInstance().daoSession.getSongListEntityDao().save(songList);
        // Sent only after the song list row is saved.
        StringUtils.sendFlagMessage(true, n.a.a.c.b());
        Boolean result = Boolean.TRUE;
        h.a.a.f.d.c.d_2.a emitter = (h.a.a.f.d.c.d_2.a) source;
        emitter.d(result);
        emitter.b();
    }

    public AddMusicsEmitter(final SongListPresenter3 presenter, final SongListEntity songList, final List musics) {
        this.presenter = presenter;
        this.songList = songList;
        this.musics = musics;
    }
}
