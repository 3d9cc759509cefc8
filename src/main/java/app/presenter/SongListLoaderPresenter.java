/*
 * Presents one page of music. load() builds an Observable from a loader task bound to this
 * presenter and applies the shared scheduler transformer and the view's lifecycle binding. It then
 * hands the emitted entities to the view's page display.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.util.SchedulersTransformer;
import app.view.MusicPageView;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class SongListLoaderPresenter extends BasePresenter<MusicPageView> {
    public SongListLoaderPresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }

    /**
     * Runs CallableLoader through SchedulersTransformer and the view's bindUntilDestroyView. The
     * resulting list reaches showMusicPage only after the base observer's handling.
     */
    public void load() {
        FilteredMusicLoader loader = new FilteredMusicLoader(this);
        // Creating the Observable does no work; the loader only runs once subscribe is called at
        // the end of the chain.
        Observable observable = Observable.create(loader);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> entities) {
                        super.onNext(entities);
                        // The list is passed on without checks, so an empty page also reaches
                        // showMusicPage.
                        SongListLoaderPresenter.this.view.showMusicPage(entities);
                    }
                });
    }
}
