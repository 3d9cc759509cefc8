/*
 * Observable source that creates a new local song list: it renumbers the existing local lists,
 * saves them, inserts the new entity, posts a flag message on the default EventBus and emits the
 * new entity before completing.
 */
package app.presenter;

import app.util2.StringUtils;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import org.greenrobot.eventbus.EventBus;

public final class CreateSongListTask implements ObservableOnSubscribe {
    public final SongListPagePresenter presenter;
    public final String name;
    public final boolean local;

    public CreateSongListTask(SongListPagePresenter presenter, String name, boolean local) {
        this.presenter = presenter;
        this.name = name;
        this.local = local;
    }

    @Override
    public final void subscribe(ObservableEmitter e) {
        List<SongListEntity> list = presenter.model.getLocalSongLists();
        // Sorts become 1-based in the current order, so three existing lists get 1, 2 and 3.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSort(i + 1);
        }
        BaseApp.getInstance().daoSession.getSongListEntityDao().saveInTx(list);

        SongListEntity entity = new SongListEntity();
        entity.setName(name);
        entity.setType("LOCAL");
        entity.setResType(local ? 1 : 0);
        long create = BaseApp.getInstance().daoSession.getSongListEntityDao().insert(entity);
        // insert returns the new row key, and setting it means subscribers receive the entity as
        // stored.
        entity.set_id(create);

        StringUtils.sendFlagMessage(true, EventBus.getDefault());

        e.onNext(entity);
        e.onComplete();
    }
}
