/*
 * Scans grouped song lists for entries whose id matches songId, refreshes each match's checked
 * flag from the repository, and reports where it sits. Each match is emitted as a PodEntity
 * holding the outer group index and the inner index, and the stream completes after the full scan.
 */
package app.presenter;

import android.text.TextUtils;

import com.tw.mp3.bean.BokeEntity;
import com.tw.mp3.bean.PodEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 遍历列表，找到指定歌单的位置并更新其选中状态
 */

public final class BokeSongChecker implements ObservableOnSubscribe {

    public final PlaylistPresenter2 presenter;
    public final List bokeList;
    public final String songId;

    public BokeSongChecker(PlaylistPresenter2 presenter, List bokeList, String songId) {
        this.presenter = presenter;
        this.bokeList = bokeList;
        this.songId = songId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
            int size = bokeList.size();
            for (int i = 0; i < size; i++) {
                BokeEntity bokeEntity = (BokeEntity) bokeList.get(i);
                List<SongListEntity> entities = bokeEntity.getData();
                int length = entities.size();
                // Matching does not stop at the first hit: if the id appears in several groups,
                // one PodEntity per occurrence is emitted, and with no match only completion is
                // sent. For example, an id found at group 1, item 3 gives PodEntity(1, 3).
                for (int j = 0; j < length; j++) {
                    SongListEntity songListEntity = entities.get(j);
                    if (TextUtils.equals(songListEntity.getId(), songId)) {
                        songListEntity.setChecked(presenter.model.isInternetSongList(songListEntity));
                        PodEntity podEntity = new PodEntity(i, j);
                        emitter.onNext(podEntity);
                    }
                }
            }
            emitter.onComplete();
    }

}
