/*
 * Deletes a song list only when its type is "LOCAL": first its join rows linking songs to it, then
 * the list row, each in a transaction, then a flag message is sent on the default EventBus. Emits
 * true when the list was deleted and false for any other type, then completes.
 */
package app.presenter;

import android.text.TextUtils;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.JoinMusicListDao;
import com.tw.mp3.bean.greendao.SongListEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import app.util2.StringUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class SongListDeleteTask implements ObservableOnSubscribe {
    public final MusicPresenter owner;
    public final SongListEntity entity;

    public SongListDeleteTask(MusicPresenter owner, SongListEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        SongListEntity songlist = this.entity;
        // TextUtils.equals accepts null, so a list with no type counts as non-local and nothing is
        // deleted.
        boolean isLocal = TextUtils.equals(songlist.getType(), "LOCAL");
        boolean result = false;
        // only locally created lists are removed together with their song links
        if (isLocal) {
            QueryBuilder queryBuilder = BaseApp.getInstance().daoSession.getJoinMusicListDao().queryBuilder();
            // Join rows are matched by the list's get_id() value, not its Id property.
            queryBuilder.where(JoinMusicListDao.Properties.LId.eq(songlist.get_id()));
            List items = queryBuilder.list();
            // The links are removed before the list itself, so no join row is left referring to a
            // deleted list.
            BaseApp.getInstance().daoSession.getJoinMusicListDao().deleteInTx(items);
            BaseApp.getInstance().daoSession.getSongListEntityDao().deleteInTx(songlist);
            StringUtils.sendFlagMessage(true, EventBus.getDefault());
            result = true;
        }
        emitter.onNext(result);
        emitter.onComplete();
    }
}
