/*
 * Loads several kinds of track list for a view and shows each one through the same showRecentPlays
 * callback, so the view cannot tell which loader produced a list. Most methods wrap a dedicated
 * emitter class in Observable.create, which runs nothing until subscription. loadAuthorSongs
 * instead builds an encoded request body and calls the API. Every pipeline applies the scheduling
 * transformer first and the view's lifecycle binding last, so the subscription ends with the view.
 */
package app.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import app.base.mvp.BasePresenter;

import app.database.MusicListRepository;
import app.database.api.ApiService;
import app.music.api.MusicRequests;
import app.cache.util.AppUtils;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util2.StringUtils;
import app.view.RecentView;
import io.reactivex.rxjava3.core.Observable;

public class RecommendPresenter extends BasePresenter<RecentView> {
    public RecommendPresenter(MusicListRepository model, MusicRequests api) {
        super(model, api);
    }

    /**
     * Source and observer are built fresh on each call. Calling twice starts two independent
     * loads, and both results reach showRecentPlays in the order they arrive.
     */
    public void loadRecommend() {
        FirstTypeMusicLoader emitter = new FirstTypeMusicLoader(this);
        Observable observable = Observable.create(emitter);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        // super.onNext runs first, so BaseObserver's handling of each item happens
                        // before the view is updated.
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }

    public void loadCharts() {
        LocalMusicEmitter emitter = new LocalMusicEmitter(this);
        Observable observable = Observable.create(emitter);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }

    /**
     * offset is passed unchanged into MvListEmitter; this method does no paging arithmetic itself.
     */
    public void loadMvList(int offset) {
        MvListEmitter emitter = new MvListEmitter(this, offset);
        Observable observable = Observable.create(emitter);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List<MusicEntity>>(view, true) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }

    public void loadOldMusic() {
        OldMusicLoader emitter = new OldMusicLoader(this);
        Observable observable = Observable.create(emitter);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }

    /**
     * Requests liked music for the signed-in user, optionally narrowed to one author and filtered
     * by isMv, and shows the returned list.
     */
    public void loadAuthorSongs(String authorId, int isMv) {
        // With no signed-in user there is no user id, so the method returns without a request or a
        // view callback.
        if (BaseApp.getInstance().user == null) {
            return;
        }
        MusicListRepository model = this.model;
        String id = BaseApp.getInstance().user.getId();
        ApiService apiService = model.api;
        int timestamp = StringUtils.getMediaType();
        // The body starts from the helper's empty object and gains fields one by one. Its string
        // form is passed through AppUtils.aesEncryptBase64 and sent as the last argument.
        JsonObject object = StringUtils.emptyJsonFor(model.helper);
        object.addProperty("resourcetype", Integer.valueOf(BaseApp.getInstance().getAppConfig().getMedia_type()));
        object.addProperty("userid", id);
        // A null or empty authorId leaves the authorid field out entirely rather than sending an
        // empty value.
        if (!TextUtils.isEmpty(authorId)) {
            object.addProperty("authorid", authorId);
        }
        object.addProperty("version", Integer.valueOf(AppUtils.getVersionCode(BaseApp.getInstance())));
        object.addProperty("page", Integer.valueOf(1));
        object.addProperty("is_mv", Integer.valueOf(isMv));
        // The body's page and pageSize values (1 and 10000) are set separately from the 1 and 1000
        // passed as direct arguments below, so each must be edited in its own place.
        object.addProperty("pageSize", Integer.valueOf(10000));
        object.addProperty("appid", Integer.valueOf(18));
        Observable observable = apiService.getLikedMusic(id, timestamp, 1, 1000, isMv, AppUtils.aesEncryptBase64(object.toString()));
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List<MusicEntity>>(view, true) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }

    /**
     * categoryId goes to MusicByTypeLoader. loadMvCategory instead sends its id to
     * LocalMusicLoader3 and uses the flagged observer.
     */
    public void loadCategory(int categoryId) {
        MusicByTypeLoader emitter = new MusicByTypeLoader(this, categoryId);
        Observable observable = Observable.create(emitter);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }

    public void loadMvCategory(int categoryId) {
        LocalMusicLoader3 emitter = new LocalMusicLoader3(this, categoryId);
        Observable observable = Observable.create(emitter);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<List<MusicEntity>>(view, true) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }
}
