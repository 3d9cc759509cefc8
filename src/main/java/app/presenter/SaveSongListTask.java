package app.presenter;

import app.util2.StringUtils;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.JoinMusicList;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves the order of the songs of a song list: each song's link gets its position in musics as
 * Sort, which is the order getMusicsInList reads them in.
 */
public final class SaveSongListTask implements ObservableOnSubscribe {
    public final LocalMusicPresenter presenter;
    public final SongListEntity songList;
    public final List<MusicEntity> musics;

    public SaveSongListTask(LocalMusicPresenter presenter, SongListEntity songList, List<MusicEntity> musics) {
        this.presenter = presenter;
        this.songList = songList;
        this.musics = musics;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        JoinMusicListDao joinDao = BaseApp.getInstance().daoSession.getJoinMusicListDao();
        List<JoinMusicList> changed = new ArrayList<>();
        // Index i becomes Sort, so Sort runs from 0 to size-1 in musics order. A song listed twice
        // ends with its later index.
        for (int i = 0; i < musics.size(); i++) {
            List<JoinMusicList> joins = joinDao.queryBuilder()
                    .where(JoinMusicListDao.Properties.LId.eq(songList.get_id()),
                            JoinMusicListDao.Properties.MId.eq(musics.get(i).get_id()))
                    .list();
            // Every link row of this song in this list gets the same Sort. A song with no link row
            // is skipped.
            for (JoinMusicList join : joins) {
                join.setSort(i);
                changed.add(join);
            }
        }
        // All rows are saved in one transaction after the loop, so the new order is written
        // together.
        joinDao.saveInTx(changed);
        // Drops the list's cached songs, so the next read picks up the new Sort.
        songList.resetMusicEntities();
        // The message is sent only after the save, so anything reloading on it sees the new order.
        StringUtils.sendFlagMessage(true, EventBus.getDefault());
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
