/*
 * Removes one track from a playlist and brings the playlist's stored state up to date. It deletes
 * the join rows linking the two, lowers the track count, and recomputes the cover from the
 * remaining rows in sort order. It then saves the playlist, posts a refresh event and emits true
 * once.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.JoinMusicList;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

import app.model.SonglistRefreshEvent;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class SongListRemoveTrack implements ObservableOnSubscribe {
    public final SongListPresenter presenter;
    public final SongListEntity songList;
    public final MusicEntity track;

    public SongListRemoveTrack(SongListPresenter songListMusicPresenter, SongListEntity songListEntity, MusicEntity musicEntity) {
        this.presenter = songListMusicPresenter;
        this.songList = songListEntity;
        this.track = musicEntity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SongListEntity songList = this.songList;
        MusicEntity track = this.track;
        QueryBuilder query = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
        Property listIdProperty = JoinMusicListDao.Properties.LId;
        WhereCondition condition = listIdProperty.eq(songList.get_id());
        WhereCondition[] moreConditions = {JoinMusicListDao.Properties.MId.eq(track.get_id())};
        // Both the list id and the track id must match, so only rows for that pairing are
        // selected.
        query.where(condition, moreConditions);
        List list = query.list();
        if (list != null && list.size() > 0) {
            BaseApp.getInstance().daoSession.getJoinMusicListDao().deleteInTx(list);
            // The count drops by one whenever any row matched, even if several join rows were
            // deleted together. With no match the count stays the same.
            songList.setLen(songList.getLen() - 1);
        }
        QueryBuilder sortedQuery = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
        WhereCondition listCondition = listIdProperty.eq(songList.get_id());
        WhereCondition[] noConditions = new WhereCondition[0];
        sortedQuery.where(listCondition, noConditions);
        // Ascending Sort order puts the row with the lowest Sort value first, and only that row is
        // consulted below.
        sortedQuery.orderAsc(JoinMusicListDao.Properties.Sort);
        List remaining = sortedQuery.list();
        // the first remaining track provides the list's cover
        if (remaining != null && remaining.size() > 0) {
            MusicEntity load = BaseApp.getInstance().daoSession.getMusicEntityDao().load(((JoinMusicList) remaining.get(0)).getMId());
            // Exactly one of pic and pic_uri is filled: a local track supplies its url as pic_uri,
            // any other track supplies its pic. The unused field is cleared so an earlier cover
            // cannot remain.
            if (load.getIsLocalMusic()) {
                songList.setPic_uri(load.getUrl());
                songList.setPic("");
            } else {
                songList.setPic(load.getPic());
                songList.setPic_uri("");
            }
        } else {
            // With no rows left, both cover fields are cleared.
            songList.setPic_uri("");
            songList.setPic("");
        }
        // The cached track list is reset before saving, so later reads reflect the removal.
        songList.resetMusicEntities();
        BaseApp.getInstance().daoSession.getSongListEntityDao().save(songList);
        // The event is posted after the save, so listeners that reload see the new count and
        // cover.
        EventBus.getDefault().post(new SonglistRefreshEvent(true));
        track.getIsLocalMusic();
        Boolean result = Boolean.TRUE;
        emitter.onNext(result);
        emitter.onComplete();
    }
}
