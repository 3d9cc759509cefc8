/*
 * Sets each song list's checked flag from the repository's isInternetSongList, changing the
 * entities in place and returning nothing. An empty list leaves nothing to do, and a value that is
 * not a list fails the cast.
 */
package app.presenter;

import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * 遍历歌单列表，更新每个歌单的选中状态
 */

public final class SongCheckConsumer implements Consumer {

    public final PlaylistPresenter2 presenter;

    public SongCheckConsumer(PlaylistPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        for (SongListEntity entity : (List<SongListEntity>) o) {
            entity.setChecked(presenter.model.isInternetSongList(entity));
        }
    }
}
