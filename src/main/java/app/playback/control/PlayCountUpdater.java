/*
 * Logs one play of a song: it increments the song's play count for the day, stamps its last play
 * time, and moves it to the end of either the history list (when is_mv is 3) or the TYPE_DOWNLOAD
 * list. Runs as an RxJava mapping step whose argument is ignored. The constructor's entity is
 * used, replaced by the stored row when one exists with the same Id. The list is capped by
 * dropping its first listed link once it passes 30 entries, and the list's cached songs are reset
 * so the next read sees the change.
 */
package app.playback.control;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.JoinMusicList;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.MusicEntityDao;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.bean.greendao.SongListEntityDao;
import com.tw.mp3.fuwu.PlayerService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import app.constant.Constants;
import app.model.SpacerModel;
import io.reactivex.rxjava3.functions.Function;

/**
 * 播放计数 DB event
 */
public final class PlayCountUpdater implements Function<MusicEntity, Object> {

    public final PlayerService service;
    public final MusicEntity entity;

    public PlayCountUpdater(PlayerService service, MusicEntity entity) {
        this.service = service;
        this.entity = entity;
    }

    @Override
    public Object apply(MusicEntity musicEntity) {
        MusicEntity entity = this.entity;
        Long id;

        Objects.requireNonNull(service.musicComponent);
        QueryBuilder<MusicEntity> mQ = BaseApp.getInstance().daoSession.getMusicEntityDao().queryBuilder();
        List<MusicEntity> mQs = mQ.where(MusicEntityDao.Properties.Id.eq(entity.getId())).list();// 查询用Id，不要用_id

        if (mQs != null && mQs.size() != 0) {
            // Work continues on the stored row so its existing play counts are kept rather than
            // overwritten by the passed-in copy.
            entity = mQs.get(0);
            id = mQs.get(0).get_id();
        } else {
            entity.setIsLocalSonglist(true);
            id = BaseApp.getInstance().daoSession.getMusicEntityDao().insertOrReplace(entity);
        }

        LinkedHashMap<String, Integer> count = entity.getDaysPlayCount();
        if (count == null) {
            count = new LinkedHashMap<>();
        }

        // Keys are the year, an underscore and the day of the year, so the 45th day gives a key
        // ending in _45; each day gets its own entry while earlier days stay in the map.
        String dayInYear = Calendar.getInstance().get(Calendar.YEAR) + "_" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (count.containsKey(dayInYear)) {
            count.put(dayInYear, count.get(dayInYear) + 1);
        } else {
            count.put(dayInYear, 1);
        }

        entity.setDaysPlayCount(count);
        entity.setLastPlayTime(System.currentTimeMillis());
        BaseApp.getInstance().daoSession.getMusicEntityDao().save(entity);


        // 更新 歌单与音乐的中间表
        QueryBuilder<JoinMusicList> jMLQ = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
        List<JoinMusicList> JML = jMLQ.where(JoinMusicListDao.Properties.LId.eq(entity.getIs_mv() == 3 ? Constants.TYPE_HISTORY : Constants.TYPE_DOWNLOAD),
                JoinMusicListDao.Properties.MId.eq(id)).list();

        if (JML == null || JML.size() == 0) {
            JoinMusicList jml = new JoinMusicList();
            jml.setLId(entity.getIs_mv() == 3 ? Constants.TYPE_HISTORY : Constants.TYPE_DOWNLOAD);
            jml.setMId(id);
            BaseApp.getInstance().daoSession.getJoinMusicListDao().insert(jml);
        } else {
            // Deleting the link and inserting it again with a null id makes the database assign it
            // a new key instead of keeping the old one.
            BaseApp.getInstance().daoSession.getJoinMusicListDao().delete(JML.get(0));
            JML.get(0).setId(null);
            BaseApp.getInstance().daoSession.getJoinMusicListDao().insert(JML.get(0));
        }

        // 超过30首时删掉最早的一条
        QueryBuilder<JoinMusicList> query = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
        List<JoinMusicList> joinMusicLists = query.where(JoinMusicListDao.Properties.LId.eq(entity.getIs_mv() == 3 ? Constants.TYPE_HISTORY : Constants.TYPE_DOWNLOAD)).list();
        // Only one link is removed per play, so with 31 links the first listed one goes and 30
        // remain.
        if (joinMusicLists.size() > 30) {
            QueryBuilder<MusicEntity> queryM = BaseApp.getInstance().daoSession.getMusicEntityDao().queryBuilder();
            List<MusicEntity> musicEntities = queryM.where(MusicEntityDao.Properties._id.eq(joinMusicLists.get(0).getMId())).list();
            BaseApp.getInstance().daoSession.getJoinMusicListDao().deleteByKey(joinMusicLists.get(0).getId());

            // Resets the removed song's cached song lists so its list membership is read again.
            musicEntities.get(0).resetSongListEntities();// 更新数据库的时候调用
        } else {
            // The SpacerModel event is posted only when no trim happened.
            EventBus.getDefault().post(new SpacerModel());
        }


        QueryBuilder<SongListEntity> sQ = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        // Assumes the target song list row exists; get(0) throws otherwise.
        sQ.where(SongListEntityDao.Properties._id.eq(entity.getIs_mv() == 3 ? Constants.TYPE_HISTORY : Constants.TYPE_DOWNLOAD)).list().get(0).resetMusicEntities();

        return "";
    }
}
