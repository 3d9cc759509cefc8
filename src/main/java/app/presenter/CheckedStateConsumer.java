/*
 * Consumer that walks a list of BokeEntity groups and marks each song list inside them as checked
 * when the presenter's model reports it as an internet song list, and unchecked otherwise.
 */
package app.presenter;

import com.tw.mp3.bean.BokeEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.Iterator;
import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;

public final class CheckedStateConsumer implements Consumer {
    public final PlaylistPresenter2 presenter;

    public CheckedStateConsumer(PlaylistPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            for (SongListEntity entity : ((BokeEntity) iterator.next()).getData()) {
                // The flag is written both ways, so a stale true is cleared.
                entity.setChecked(presenter.model.isInternetSongList(entity));
            }
        }
    }
}
