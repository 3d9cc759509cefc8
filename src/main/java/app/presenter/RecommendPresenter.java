package app.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

import app.base.mvp.BasePresenter;
import app.crypto.RequestCipher;
import app.database.MusicListRepository;
import app.database.api.ApiService;
import app.music.api.MusicRequests;
import app.cache.util.AppUtils;
import app.util.BackpressureTransformer;
import app.util.NetworkCheckTransformer;
import app.util2.StringUtils;
import app.view.RecentView;

public class RecommendPresenter extends BasePresenter<RecentView> {
    public RecommendPresenter(MusicListRepository model, MusicRequests api) {
        super(model, api);
    }

    public void loadRecommend() {
        RecommendEmitter emitter = new RecommendEmitter(this);
        h.a.a.b.g_2 observable = new h.a.a.f.d.c.d_2<>(emitter);
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }

    public void loadCharts() {
        ChartsEmitter emitter = new ChartsEmitter(this);
        h.a.a.b.g_2 observable = new h.a.a.f.d.c.d_2<>(emitter);
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }

    public void loadMvList(int offset) {
        MvListEmitter emitter = new MvListEmitter(this, offset);
        h.a.a.b.g_2 observable = new h.a.a.f.d.c.d_2<>(emitter);
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver<List<MusicEntity>>(view, true) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }

    public void loadNewest() {
        NewestEmitter emitter = new NewestEmitter(this);
        h.a.a.b.g_2 observable = new h.a.a.f.d.c.d_2<>(emitter);
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }

    public void loadAuthorSongs(String authorId, int isMv) {
        if (BaseApp.getInstance().user == null) {
            return;
        }
        MusicListRepository model = this.model;
        String id = BaseApp.getInstance().user.getId();
        ApiService apiService = model.apiService;
        int timestamp = StringUtils.getTimestamp();
        JsonObject object = StringUtils.createBaseParams(model.requestParams);
        object.addProperty("resourcetype", Integer.valueOf(BaseApp.getInstance().getConfig().getMedia_type()));
        object.addProperty("userid", id);
        if (!TextUtils.isEmpty(authorId)) {
            object.addProperty("authorid", authorId);
        }
        object.addProperty("version", Integer.valueOf(AppUtils.getVersionCode(BaseApp.getInstance())));
        object.addProperty("page", Integer.valueOf(1));
        object.addProperty("is_mv", Integer.valueOf(isMv));
        object.addProperty("pageSize", Integer.valueOf(10000));
        object.addProperty("appid", Integer.valueOf(18));
        h.a.a.b.g_2 observable = apiService.getLikedMusic(id, timestamp, 1, 1000, isMv, RequestCipher.encrypt(object.toString()));
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(BackpressureTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver<List<MusicEntity>>(view, true) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }

    public void loadCategory(int categoryId) {
        CategoryEmitter emitter = new CategoryEmitter(this, categoryId);
        h.a.a.b.g_2 observable = new h.a.a.f.d.c.d_2<>(emitter);
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver<List<MusicEntity>>(view) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }

    public void loadMvCategory(int categoryId) {
        MvCategoryEmitter emitter = new MvCategoryEmitter(this, categoryId);
        h.a.a.b.g_2 observable = new h.a.a.f.d.c.d_2<>(emitter);
        h.a.a.a.a.b.a();
        observable.b(NetworkCheckTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver<List<MusicEntity>>(view, true) {
                    @Override
                    public void onNext(List<MusicEntity> rankingEntities) {
                        super.onNext(rankingEntities);
                        RecommendPresenter.this.view.showRecentPlays(rankingEntities);
                    }
                });
    }
}
