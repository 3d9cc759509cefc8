/*
 * Observer for a list of music entities that hands the list to the presenter's view once the base
 * class has processed it.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import app.base.mvp.BaseView;

public class MusicListObserver4 extends BaseObserver<List<MusicEntity>> {
    public final SongListLoaderPresenter presenter;

    public MusicListObserver4(SongListLoaderPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<MusicEntity> rankingEntities) {
        super.onNext(rankingEntities);
        // The list is passed on as received, with no filtering or copying.
        presenter.view.showMusicPage(rankingEntities);
    }
}
