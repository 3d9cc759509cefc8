/*
 * Records a downloaded song in the database, links it into the TYPE_ONLINE song list, then forces
 * that list to reload its songs. Runs as an RxJava mapping step; the apply argument is ignored and
 * the constructor's entity is what gets stored. The song is looked up by its external Id. A stored
 * row is updated in place, otherwise the given entity is inserted, and the resulting row key
 * drives the join-table update.
 */
package app.playback.control;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.JoinMusicList;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.MusicEntityDao;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.bean.greendao.SongListEntityDao;
import com.tw.mp3.fuwu.XiaZaiService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;
import java.util.Objects;

import app.model.FavoriteChangedEvent;
import io.reactivex.rxjava3.functions.Function;

/**
 * 把下载的歌曲标记为已下载并加入列表{@link app.constant.Constants#TYPE_ONLINE}
 * 不管有没有下载成功 都标记为下载，下载成功时发送事件
 */
public final class DownloadRecordUpdater implements Function<MusicEntity, Object> {

    public final XiaZaiService service;
    public final MusicEntity entity;
    public final boolean success;

    public DownloadRecordUpdater(XiaZaiService service, MusicEntity entity, boolean success) {
        this.service = service;
        this.entity = entity;
        this.success = success;
    }

    @Override
    public Object apply(MusicEntity musicEntity) {
        Long id;

        Objects.requireNonNull(service.musicRepository);
        QueryBuilder<MusicEntity> mQ = BaseApp.getInstance().daoSession.getMusicEntityDao().queryBuilder();

        List<MusicEntity> mQs = mQ.where(MusicEntityDao.Properties.Id.eq(entity.getId())).list();// 查询用Id，不要用_id


        if (mQs != null && mQs.size() != 0) {
            mQs.get(0).setIsDownload(true);
            if (success) {
                mQs.get(0).setIsDownloadSuccess(true);
            } else {
                // A failed download still marks the row as downloaded but sets only the start
                // flag, not the success flag.
                mQs.get(0).setStartDownload(true);
            }
            BaseApp.getInstance().daoSession.getMusicEntityDao().save(mQs.get(0));
            id = mQs.get(0).get_id();
        } else {
            entity.setIsDownload(true);
            if (success) {
                entity.setIsDownloadSuccess(true);
            } else {
                entity.setStartDownload(true);
            }
            entity.setIsLocalSonglist(true);
            // insertOrReplace returns the new row key, which the join table needs as MId.
            id = BaseApp.getInstance().daoSession.getMusicEntityDao().insertOrReplace(entity);
        }

        // 更新 歌单与音乐的中间表
        QueryBuilder<JoinMusicList> jMLQ = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
        List<JoinMusicList> JML = jMLQ.where(JoinMusicListDao.Properties.LId.eq(app.constant.Constants.TYPE_ONLINE),
                JoinMusicListDao.Properties.MId.eq(id)).list();

        if (JML == null || JML.size() == 0) {
            JoinMusicList jml = new JoinMusicList();
            jml.setLId(app.constant.Constants.TYPE_ONLINE);
            jml.setMId(id);
            BaseApp.getInstance().daoSession.getJoinMusicListDao().insert(jml);
        } else {
            // An existing link is written back unchanged, so the song is never linked to the list
            // twice.
            BaseApp.getInstance().daoSession.getJoinMusicListDao().insertOrReplace(JML.get(0));
        }

        QueryBuilder<SongListEntity> sQ = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        // Assumes the TYPE_ONLINE song list row exists; get(0) throws otherwise. Resetting clears
        // its cached songs so the next read reloads the join just written.
        sQ.where(SongListEntityDao.Properties._id.eq(app.constant.Constants.TYPE_ONLINE)).list().get(0).resetMusicEntities();


        if (success) {
            EventBus.getDefault().post(new FavoriteChangedEvent());
        }
        return "";
    }
}
