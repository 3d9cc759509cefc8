/*
 * Wires a collect toggle for one MusicEntity to a SwitchView. toggleCollect wraps MusicLikeTask,
 * built with this presenter and the entity, in Observable.create. It subscribes straight away, so
 * each call runs the task once. The Boolean it emits goes to view.setCollected.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import app.music.api.MusicRequests;
import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.util.SchedulersTransformer;
import app.view.SwitchView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * @desc 收藏夹presenter
 */

public class FavoritePresenter extends BasePresenter<SwitchView> {
    public FavoritePresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);

    }


    /**
     * Runs MusicLikeTask for the entity and passes the resulting Boolean to setCollected. This
     * local task still goes through SchedulersTransformer, like the network requests do.
     */
    public void toggleCollect(final MusicEntity entity) {

        ObservableOnSubscribe<Boolean> observableOnSubscribe = new
                MusicLikeTask(this, entity);
        // Observable.create defers the work: MusicLikeTask runs only when the subscribe call below
        // attaches an observer, and it runs again for every further subscription.
        Observable<Boolean> observable = Observable.create(observableOnSubscribe);
        // The view's lifecycle binding is applied after the scheduler transformer, so the result
        // reaches setCollected only while that binding lets it through.
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<Boolean>(view) {
                    @Override
                    public void onNext(Boolean result) {
                        super.onNext(result);

                        // The view receives the Boolean exactly as the task emitted it, after the
                        // base observer has handled it.
                        view.setCollected(result);

                    }
                });
    }
}
