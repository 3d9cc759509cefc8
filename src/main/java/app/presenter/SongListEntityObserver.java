/*
 * Casts each emitted value to SongListEntity, lets the base observer handle it, then shows it
 * through showSongList; QueueClearObserver passes null to the same view method.
 */
package app.presenter;

import app.base.mvp.BaseView;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.SongListEntity;

public class SongListEntityObserver extends BaseObserver {
    public final SongListPagePresenter presenter;

    public SongListEntityObserver(SongListPagePresenter presenter, BaseView view, boolean showProgress) {
        super(view, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object obj) {
        SongListEntity songListEntity = (SongListEntity) obj;
        super.onNext(songListEntity);
        presenter.view.showSongList(songListEntity);
    }
}
