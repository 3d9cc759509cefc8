/*
 * Runs playlist tasks for a PlaylistView, each as a task object wrapped in Observable.create so
 * the work starts only on subscription. Every pipeline applies the scheduling transformer and the
 * lifecycle binding before it reports back. Both removal-style calls end in showNoPlaylists,
 * loading by type ends in showPlaylists, adding tracks ends in onLoadComplete, and loadSongLists
 * hands its result to a separate observer class.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.util.SchedulersTransformer;
import app.view.PlaylistView;
import io.reactivex.rxjava3.core.Observable;

public class SongListPresenter3 extends BasePresenter<PlaylistView> {
    public SongListPresenter3(MusicListRepository model, MusicRequests api) {
        super(model, api);
    }

    /**
     * Passes the lists to DeleteSongListsEmitter. Once its Boolean arrives, the view is switched
     * to showNoPlaylists, the same reaction as removeSongLists.
     */
    public void saveSongLists(List<SongListEntity> lists) {
        DeleteSongListsEmitter emitter = new DeleteSongListsEmitter(this, lists);
        Observable observable = Observable.create(emitter);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<Boolean>(view, true) {
                    @Override
                    public void onNext(Boolean result) {
                        // The Boolean value is not inspected, so any emitted result, true or
                        // false, leads to showNoPlaylists.
                        super.onNext(result);
                        SongListPresenter3.this.view.showNoPlaylists();
                    }
                });
    }

    public void removeSongLists(List<SongListEntity> songLists) {
        DeleteSongListsTask task = new DeleteSongListsTask(this, songLists);
        Observable observable = Observable.create(task);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<Boolean>(view, true) {
                    @Override
                    public void onNext(Boolean result) {
                        super.onNext(result);
                        SongListPresenter3.this.view.showNoPlaylists();
                    }
                });
    }

    public void loadSongLists() {
        ShowResultCallback callback = new ShowResultCallback(this);
        Observable observable = Observable.create(callback);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new SongListLoadObserver2(this, view));
    }

    public void loadSongsByType(int type) {
        LoadLocalSongListTask task = new LoadLocalSongListTask(this, type);
        Observable observable = Observable.create(task);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List<SongListEntity>>(view) {
                    @Override
                    public void onNext(List<SongListEntity> playlists) {
                        super.onNext(playlists);
                        SongListPresenter3.this.view.showPlaylists(playlists);
                    }
                });
    }

    /**
     * lists and id go together to SortSongListTask. The view learns of completion only through
     * onLoadComplete and never sees the emitted Boolean.
     */
    public void addTracksToLists(List<SongListEntity> lists, int id) {
        SortSongListTask task = new SortSongListTask(this, lists, id);
        Observable observable = Observable.create(task);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<Boolean>(view, true) {
                    @Override
                    public void onNext(Boolean result) {
                        super.onNext(result);
                        SongListPresenter3.this.view.onLoadComplete();
                    }
                });
    }
}
