/*
 * Feeds a MultiSongView with local song lists and songs. Each load method wraps a loader task in
 * Observable.create, applies the schedulers transformer and the view's lifecycle binding, and
 * passes the emitted list to one view method. loadLocalMusics instead hands AppManager's shared
 * music list to the view at once, with no Observable. The loaders receive this presenter, and the
 * cast in each onNext expects the list type that the matching loader emits.
 */
package app.presenter;

import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

import app.base.AppManager;
import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.util.SchedulersTransformer;
import app.view.MultiSongView;
import io.reactivex.rxjava3.core.Observable;

public class LocalListPresenter extends BasePresenter<MultiSongView> {

    public LocalListPresenter(MusicListRepository musicLocalRepository, MusicRequests musicRequests) {
        super(musicLocalRepository, musicRequests);
    }

    public void syncMusics(List<MusicEntity> mSongs, List<MusicEntity> oldSongs, int count) {

    }

    public void loadSonglists() {
        // A new LoadSongListsTask is built on each call, so repeated calls start independent
        // loads.
        LoadSongListsTask loader = new LoadSongListsTask(this);
        Observable observable = Observable.create(loader);
        // The schedulers transformer is applied before the lifecycle binding. The binding ends the
        // subscription when the view is destroyed, so a late result never reaches a destroyed
        // view.
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view) {

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: the loader must emit a List of SongListEntity, or this
                        // throws ClassCastException.
                        final List<SongListEntity> lists = (List<SongListEntity>) o;
                        super.onNext(lists);
                        LocalListPresenter.this.view.showRecommendLists(lists);
                    }
                });
    }

    /**
     * page goes both to LocalMusicLoader2 and back to showMusicsWithPage; refresh reaches only the
     * view, unchanged.
     */
    public void loadMusicsWithPage(boolean refresh, int page) {
        LocalMusicLoader2 loader = new LocalMusicLoader2(this, page);
        Observable observable = Observable.create(loader);
        // ResponseTransformer is not applied here, so the value the loader emits is cast directly,
        // with no unwrapping.
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view) {

                    @Override
                    public void onNext(Object o) {
                        final List<MusicEntity> songs = (List<MusicEntity>) o;
                        super.onNext(songs);
                        // page and refresh are captured from the method parameters, which the
                        // compiler allows because they are effectively final.
                        LocalListPresenter.this.view.showMusicsWithPage(songs, page, refresh);
                    }
                });
    }

    /**
     * The songs from FavoriteMusicLoader are delivered through showTopMusics.
     */
    public void loadDownloadMusics() {
        FavoriteMusicLoader loader = new FavoriteMusicLoader(this);
        Observable observable = Observable.create(loader);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view) {

                    @Override
                    public void onNext(Object o) {
                        final List<MusicEntity> songs = (List<MusicEntity>) o;
                        super.onNext(songs);
                        LocalListPresenter.this.view.showTopMusics(songs);
                    }
                });
    }

    public void loadLocalMusics() {
        // Runs synchronously on the calling thread and passes the shared
        // AppManager.instance.musics list object itself, so the view sees whatever that list holds
        // later as well.
        view.showRecommendMusics(AppManager.instance.musics);
    }

    public void loadTopLists() {
        // The output of TopSongsTask goes to showTopLists as a List of SongListEntity.
        TopSongsTask loader = new TopSongsTask(this);
        Observable observable = Observable.create(loader);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view) {

                    @Override
                    public void onNext(Object o) {
                        final List<SongListEntity> lists = (List<SongListEntity>) o;
                        super.onNext(lists);
                        LocalListPresenter.this.view.showTopLists(lists);
                    }
                });
    }

    public void loadRecentMusics() {
        // The songs from LoadMusicTask are shown through showSearchMusics.
        LoadMusicTask loader = new LoadMusicTask(this);
        Observable observable = Observable.create(loader);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view) {

                    @Override
                    public void onNext(Object o) {
                        final List<MusicEntity> songs = (List<MusicEntity>) o;
                        super.onNext(songs);
                        LocalListPresenter.this.view.showSearchMusics(songs);
                    }
                });
    }
}
