/*
 * Records a visit to a song list: finds a stored row with the same Id, copies the incoming picture
 * and length onto it, or inserts the incoming entity when none exists. Then it adds one to the
 * click count, saves the row, posts a PlaylistChangedEvent on the default EventBus and emits true.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.bean.greendao.SongListEntityDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import app.model.PlaylistChangedEvent;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class SongListUpdater implements ObservableOnSubscribe {
    public final YoutubeSearchPresenter owner;
    public final SongListEntity entity;

    public SongListUpdater(YoutubeSearchPresenter owner, SongListEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SongListEntity songListEntity = this.entity;

        SongListEntityDao songListEntityDao = BaseApp.getInstance().daoSession.getSongListEntityDao();
        QueryBuilder queryBuilder = songListEntityDao.queryBuilder();
        // Matching on the Id property lets a fresh entity carrying the same Id find the row stored
        // earlier.
        queryBuilder.where(SongListEntityDao.Properties.Id.eq(songListEntity.getId()));
        List list = queryBuilder.list();
        // When several rows share the Id, only the first returned is updated.
        if (list != null && list.size() != 0) {
            ((SongListEntity) list.get(0)).setPic(songListEntity.getPic());
            ((SongListEntity) list.get(0)).setLen(songListEntity.getLen());
            // Switching to the stored row makes the increment below build on its saved count; for
            // example a stored count of 4 becomes 5, whatever count the incoming entity carried.
            songListEntity = (SongListEntity) list.get(0);
            ((SongListEntity) list.get(0)).get_id();
        } else {
            // A list not seen before is stored first, then gets its click count raised and is
            // saved again below.
            songListEntityDao.insertOrReplace(songListEntity);
        }

        songListEntity.setClickCount(songListEntity.getClickCount() + 1);
        songListEntityDao.save(songListEntity);

        PlaylistChangedEvent event = new PlaylistChangedEvent();
        EventBus.getDefault().post(event);
        emitter.onNext(true);
        emitter.onComplete();
    }
}
