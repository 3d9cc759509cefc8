/*
 * Observer for a list of song list entities that passes the list to the presenter's view to show
 * as playlists after base handling.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

import app.base.mvp.BaseView;

public class SongListLoadObserver2 extends BaseObserver<List<SongListEntity>> {
    public final SongListPresenter3 presenter;

    public SongListLoadObserver2(SongListPresenter3 presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<SongListEntity> rankingEntities) {
        super.onNext(rankingEntities);
        // The entities reach showPlaylists unchanged.
        presenter.view.showPlaylists(rankingEntities);
    }
}
