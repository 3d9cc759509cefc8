/*
 * Observable source that adds a song to a song list in the greenDAO database. It finds the song by
 * its Id or stores it, then looks for a join row linking this list and song. Only when none exists
 * does it renumber the list's joins, insert the join, copy the song's picture onto the list and
 * raise its length. Either way it then saves the list, posts a SonglistRefreshEvent and emits
 * TRUE.
 */
package app.presenter;

import app.model.SonglistRefreshEvent;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.JoinMusicList;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.MusicEntityDao;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class SongInsertSource implements ObservableOnSubscribe {
    public final SongListPresenter3 presenter;
    public final SongListEntity songList;
    public final MusicEntity music;

    public SongInsertSource(SongListPresenter3 presenter, SongListEntity songList, MusicEntity music) {
        this.presenter = presenter;
        this.songList = songList;
        this.music = music;
    }

    @Override
    public final void subscribe(ObservableEmitter e) {
        // find the stored song or store it
        AbstractDao musicEntityDao = BaseApp.getInstance().daoSession.getMusicEntityDao();
        QueryBuilder musicQuery = musicEntityDao.queryBuilder();
        // The match is on the Id property from music.getId(), not on the _id row key.
        WhereCondition idCondition = MusicEntityDao.Properties.Id.eq(music.getId());
        int i = 0;
        WhereCondition[] noConditions = new WhereCondition[0];
        musicQuery.where(idCondition, noConditions);
        List musics = musicQuery.list();
        Long musicId;
        // Only the first match is used, and its _id becomes the key for the join.
        if (musics != null && musics.size() != 0) {
            musicId = ((MusicEntity) musics.get(0)).get_id();
        } else {
            // insertOrReplace returns the row key of the stored song.
            musicId = musicEntityDao.insertOrReplace(music);
        }
        AbstractDao joinMusicListDao = BaseApp.getInstance().daoSession.getJoinMusicListDao();
        QueryBuilder joinQuery = joinMusicListDao.queryBuilder();
        Property listIdProperty = JoinMusicListDao.Properties.LId;
        WhereCondition listCondition = listIdProperty.eq(songList.get_id());
        // greenDAO joins the conditions with AND, so this finds a join for this exact list and
        // song.
        WhereCondition[] musicConditions = {JoinMusicListDao.Properties.MId.eq(musicId)};
        joinQuery.where(listCondition, musicConditions);
        List joins = joinQuery.list();
        if (joins == null || joins.size() == 0) {
            // renumber the songs already in the list before adding the new one
            QueryBuilder sortQuery = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
            WhereCondition sortCondition = listIdProperty.eq(songList.get_id());
            WhereCondition[] sortConditions = new WhereCondition[0];
            sortQuery.where(sortCondition, sortConditions);
            sortQuery.orderAsc(JoinMusicListDao.Properties.Sort);
            List sorted = sortQuery.list();
            if (sorted != null && sorted.size() > 0) {
                // i starts at 0 from its declaration above and is incremented before setSort, so
                // existing sorts 0, 3 and 7 become 1, 2 and 3.
                while (i < sorted.size()) {
                    JoinMusicList join = (JoinMusicList) sorted.get(i);
                    i++;
                    join.setSort(i);
                }
                BaseApp.getInstance().daoSession.getJoinMusicListDao().saveInTx(sorted);
            }
            // The new join gets no sort set here.
            JoinMusicList join = new JoinMusicList();
            join.setLId(songList.get_id());
            join.setMId(musicId);
            joinMusicListDao.insert(join);
            // A local song's url goes into pic_uri with pic cleared; for any other song its pic is
            // used and pic_uri is cleared.
            if (music.getIsLocalMusic()) {
                songList.setPic_uri(music.getUrl());
                songList.setPic("");
            } else {
                songList.setPic(music.getPic());
                songList.setPic_uri("");
            }
            songList.setLen(songList.getLen() + 1);
        }
        // From here on the steps run whether or not a join was added, so adding a song that is
        // already in the list still saves the list, posts the refresh event and emits TRUE.
        songList.resetMusicEntities();
        BaseApp.getInstance().daoSession.getSongListEntityDao().save(songList);
        EventBus.getDefault().post(new SonglistRefreshEvent(true));
        music.getIsLocalMusic();
        Boolean result = Boolean.TRUE;
        e.onNext(result);
        e.onComplete();
    }
}
