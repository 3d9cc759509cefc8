/*
 * Loads the song lists that have a positive click count, ordered by click count from highest down,
 * cuts the result to at most two entries, emits it and completes.
 */
package app.presenter;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntityDao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class TopSongsTask implements ObservableOnSubscribe {
    public final LocalListPresenter owner;

    public TopSongsTask(LocalListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        QueryBuilder queryBuilder = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
        Property clickCount = SongListEntityDao.Properties.ClickCount;
        // Both conditions must hold, so lists with a click count of 0 are left out.
        queryBuilder.where(clickCount.notEq(""), clickCount.gt(0));
        queryBuilder.orderDesc(clickCount);
        List allLists = queryBuilder.list();
        // keep only the two most clicked lists
        while (allLists.size() > 2) {
            // Removing from the end drops the lowest counts; for counts 9, 7, 4, 2 this leaves 9
            // and 7, and a list of two or fewer is left untouched.
            allLists.remove(allLists.size() - 1);
        }
        emitter.onNext(allLists);
        emitter.onComplete();
    }
}
