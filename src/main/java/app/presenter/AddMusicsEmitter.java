/*
 * Adds a batch of musics to one song list in the local greenDAO tables and reports the result as a
 * single Boolean. Each music is looked up by id or inserted. A music the list already links is
 * skipped. Any other music gets a new join row after the list's existing join rows are renumbered,
 * and it becomes the list cover. The list's length and cover are then saved, a flag message with
 * true goes to the default EventBus, and TRUE is emitted before completion. An exception thrown in
 * subscribe reaches the subscriber as onError through Observable.create.
 */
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
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class AddMusicsEmitter implements ObservableOnSubscribe {

    public final SongListPresenter3 presenter;
    public final SongListEntity songList;
    /**
     * Raw list whose elements are cast to MusicEntity in subscribe, so an element of any other
     * type fails with ClassCastException.
     */
    public final List musics;

    @Override
    public final void subscribe(ObservableEmitter source) {
        SongListEntity songList = this.songList;
        List musics = this.musics;
        Objects.requireNonNull(presenter.model);
        AbstractDao musicEntityDao = BaseApp.getInstance().daoSession.getMusicEntityDao();
        AbstractDao joinMusicListDao = BaseApp.getInstance().daoSession.getJoinMusicListDao();
        // Starts from the stored length instead of counting join rows, so the count grows only by
        // musics newly linked here. An empty musics list saves the length unchanged.
        int len = songList.getLen();
        for (MusicEntity entity : (List<MusicEntity>) musics) {
            // Reuse the stored music row if one with this id already exists
            QueryBuilder musicQuery = musicEntityDao.queryBuilder();
            WhereCondition idCondition = MusicEntityDao.Properties.Id.eq(entity.getId());
            int i = 0;
            WhereCondition[] noMoreConditions = new WhereCondition[0];
            musicQuery.where(idCondition, noMoreConditions);
            List found = musicQuery.list();
            Long musicId;
            // Matches on the music's id but keeps the row key from get_id, which is the value join
            // rows store in MId.
            if (found != null && found.size() != 0) {
                musicId = ((MusicEntity) found.get(0)).get_id();
            } else {
                // insertOrReplace returns the new row key, boxed into musicId.
                musicId = musicEntityDao.insertOrReplace(entity);
            }
            // Skip music already linked to this song list
            QueryBuilder joinQuery = joinMusicListDao.queryBuilder();
            Property listIdProperty = JoinMusicListDao.Properties.LId;
            WhereCondition listCondition = listIdProperty.eq(songList.get_id());
            WhereCondition[] musicConditions = {JoinMusicListDao.Properties.MId.eq(musicId)};
            joinQuery.where(listCondition, musicConditions);
            List joins = joinQuery.list();
            // An existing link skips renumbering, the insert, the cover change and len++, so a
            // duplicate neither counts nor changes the cover.
            if (joins != null && joins.size() != 0) {
                continue;
            }
            // Renumber the existing entries of the list starting from 1
            QueryBuilder sortQuery = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
            WhereCondition sortCondition = listIdProperty.eq(songList.get_id());
            WhereCondition[] noSortConditions = new WhereCondition[0];
            sortQuery.where(sortCondition, noSortConditions);
            sortQuery.orderAsc(JoinMusicListDao.Properties.Sort);
            List sorted = sortQuery.list();
            // The pre-increment gives sort values 1 to n in the current order, so sorts 3, 7, 9
            // become 1, 2, 3. Because i is declared inside the loop, each music restarts the
            // numbering at 1.
            if (sorted != null && sorted.size() > 0) {
                while (i < sorted.size()) {
                    JoinMusicList join = (JoinMusicList) sorted.get(i);
                    i++;
                    join.setSort(i);
                }
                // saveInTx writes all renumbered rows in one transaction.
                BaseApp.getInstance().daoSession.getJoinMusicListDao().saveInTx(sorted);
            }
            JoinMusicList newJoin = new JoinMusicList();
            newJoin.setLId(songList.get_id());
            newJoin.setMId(musicId);
            joinMusicListDao.insert(newJoin);
            // Each newly linked music overwrites the cover, so the last one added wins. Local
            // musics put their url in pic_uri and clear pic; other musics set pic and clear
            // pic_uri.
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
        songList.resetMusicEntities();
        BaseApp.getInstance().daoSession.getSongListEntityDao().save(songList);
        StringUtils.sendFlagMessage(true, EventBus.getDefault());
        Boolean result = Boolean.TRUE;
        source.onNext(result);
        source.onComplete();
    }

    public AddMusicsEmitter(final SongListPresenter3 presenter, final SongListEntity songList, final List musics) {
        this.presenter = presenter;
        this.songList = songList;
        this.musics = musics;
    }
}
