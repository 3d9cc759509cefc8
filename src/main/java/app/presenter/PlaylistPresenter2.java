/*
 * Drives a BokeView with song lists from three sources: two paged network queries built from the
 * signed-in user's id with a page size of 30, and a local load through SongListLoader2. Every
 * pipeline goes through SchedulersTransformer and the view's lifecycle binding, so results stop
 * reaching the view once it is gone. The network pipelines also pass through ResponseTransformer
 * and a doOnNext consumer before the view is called. addEntity and moveSongs write through emitter
 * helpers, and moveSongs reloads the whole list with loadAll(false) when its write reports true.
 */
package app.presenter;

import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.Iterator;
import java.util.List;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.cache.util.AppUtils;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.view.BokeView;

import app.util2.StringUtils;
import io.reactivex.rxjava3.core.Observable;
import app.music.api.MusicRequests;

public class PlaylistPresenter2 extends BasePresenter<BokeView> {

    public PlaylistPresenter2(MusicListRepository model, MusicRequests requests) {
        super(model, requests);
    }

    /**
     * Saving runs inside SongListSaveEmitter on the scheduler from SchedulersTransformer, and
     * PodcastCollectObserver receives the outcome; the view is not refreshed here.
     */
    public void addEntity(SongListEntity ent) {
        Observable observable = Observable.create(new SongListSaveEmitter(this, ent));
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(this.view.bindToLifecycle())
                .subscribe(new PodcastCollectObserver(this, view, false));
    }

    public void loadSongs(int pageId, String filter) {
        // With no signed-in user nothing is requested and the view gets no callback, so callers
        // cannot count on a response arriving.
        if (BaseApp.getInstance().user == null) {
            return;
        }
        MusicListRepository model = this.model;
        String id = BaseApp.getInstance().user.getId();
        int requestTime = StringUtils.getMediaType();
        // The body starts from the helper's base object and gets the same page, size and filter
        // that are also passed as plain arguments below, so the two copies must be changed
        // together; it is serialized and encrypted with aesEncryptBase64 before sending.
        JsonObject object = StringUtils.emptyJsonFor(model.helper);
        object.addProperty("resourcetype", BaseApp.getInstance().getAppConfig().getMedia_type());
        object.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        object.addProperty("category_id", filter);
        object.addProperty("userid", id);
        object.addProperty("page", pageId);
        object.addProperty("pageSize", 30);
        object.addProperty("appid", 18);
        Observable observable = model.api.getPodcastSheets(id, requestTime, filter, pageId, 30,
                AppUtils.aesEncryptBase64(object.toString()));
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .doOnNext(new SongCheckConsumer(this))
                .compose(this.view.bindToLifecycle())
                .subscribe(new BaseObserver(this.view, false) {
                    @Override
                    public void onNext(Object o) {
                        // Relies on ResponseTransformer having unwrapped the response to a List;
                        // any other type throws ClassCastException here.
                        List entities = (List) o;
                        super.onNext(entities);
                        PlaylistPresenter2.this.view.showRecommendedSongs(entities);
                    }
                });

    }

    public void loadMore(int pageNum) {
        if (BaseApp.getInstance().user == null) {
            return;
        }
        MusicListRepository model = this.model;
        String id = BaseApp.getInstance().user.getId();
        // Unlike loadSongs, the encrypted parameters come ready-made from
        // helper.buildEncodedListParams with the same id, page and size of 30, and each page
        // passes CheckedStateConsumer before showBokes.
        Observable observable = model.api.getPodcastCategories(id, StringUtils.getMediaType(), pageNum, 30,
                model.helper.buildEncodedListParams(id, pageNum, 30));
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .doOnNext(new CheckedStateConsumer(this))
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(this.view, false) {
                    @Override
                    public void onNext(Object o) {
                        List beans = (List) o;
                        super.onNext(beans);
                        PlaylistPresenter2.this.view.showBokes(beans);
                    }
                });
    }

    public void loadAll(boolean isRefresh) {
        Observable observable = Observable.create(new SongListLoader2(this));
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(this.view.bindToLifecycle())
                .subscribe(new BaseObserver(this.view, false) {
                    @Override
                    public void onNext(Object o) {
                        List<SongListEntity> res = (List<SongListEntity>) o;
                        super.onNext(res);
                        // Every locally loaded entity is marked checked before display,
                        // overwriting whatever checked state it was stored with.
                        Iterator<SongListEntity> iterator = res.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().setChecked(true);
                        }
                        // isRefresh is only forwarded here; this method does not use it otherwise.
                        PlaylistPresenter2.this.view.showPagedSongs(res, isRefresh);
                    }
                });
    }

    public void moveSongs(List<SongListEntity> fromList, List<SongListEntity> toList) {
        // A null list on either side ends the call quietly, with no write and no reload.
        if (fromList == null || toList == null) return;
        Observable observable = Observable.create(new SongListSortSaver(this, fromList, toList));
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(this.view.bindToLifecycle())
                .subscribe(new BaseObserver(this.view) {
                    @Override
                    public void onNext(Object o) {
                        Boolean b = (Boolean) o;
                        super.onNext(b);
                        // A false result leaves the view as it was, while true triggers a full
                        // reload with isRefresh false.
                        if (b) PlaylistPresenter2.this.loadAll(false);
                    }
                });
    }
}
