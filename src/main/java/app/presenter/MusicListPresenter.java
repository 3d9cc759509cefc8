/*
 * Drives a music selection view. saveMusic and loadSongs each wrap a task in an Observable, run it
 * through the shared scheduler transformer and the view's lifecycle binding, and pass the result
 * to the view. saveMusic ends with onSelectCancel, and loadSongs passes the loaded list to
 * showSelectableMusics. startLoader instead hands media querying to the activity's LoaderManager
 * with a callback bound to this presenter.
 */
package app.presenter;

import android.app.Activity;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.media.MusicLoaderCallback;
import app.music.api.MusicRequests;
import app.util.SchedulersTransformer;
import app.view.MusicSelectView;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class MusicListPresenter extends BasePresenter<MusicSelectView> {
    public MusicListPresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }

    public void saveMusic(final MusicEntity music, final Activity activity) {
        MusicDeleter task = new MusicDeleter(this, music, activity);
        // Creating the Observable runs nothing; the task starts only when subscribe is called at
        // the end of the chain.
        Observable observable = Observable.create(task);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // super.onNext runs first so the base observer's view handling comes
                        // before onSelectCancel, which is called whatever the Boolean value is.
                        super.onNext(aBoolean);
                        MusicListPresenter.this.view.onSelectCancel();
                    }
                });
    }

    public void loadSongs() {
        LocalMusicLoader task = new LocalMusicLoader(this);
        Observable observable = Observable.create(task);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> e) {
                        super.onNext(e);
                        // The true flag goes with every loaded list, whatever its size, including
                        // an empty one.
                        MusicListPresenter.this.view.showSelectableMusics(e, true);
                    }
                });
    }

    public void startLoader(Activity activity) {
        // Uses loader id 1 with a null Bundle; initLoader reuses an existing loader with that id
        // instead of restarting it, so a repeat call does not start a new query.
        activity.getLoaderManager().initLoader(1, null,
                new MusicLoaderCallback(activity, new MediaValueCallback(this)));
    }
}
