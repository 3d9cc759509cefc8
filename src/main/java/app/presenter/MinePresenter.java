/*
 * Loads the personal page's data: two local lists produced by Prefs and SongListsEmitter, and the
 * signed-in user's info from the remote API. Each result goes to a matching MineView method. Only
 * the remote result also passes through ResponseTransformer.
 */
package app.presenter;

import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.MineEntity;
import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.database.api.ApiService;
import app.music.api.MusicRequests;
import app.view.MineView;
import app.cache.util.AppUtils;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util2.StringUtils;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

/**
 * Presenter for the personal page. Every load passes SchedulersTransformer and then
 * bindUntilDestroyView before its observer runs.
 */
public class MinePresenter extends BasePresenter<MineView> {

    public MinePresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }

    /**
     * The list emitted by the Prefs task is shown as the user's collects.
     */
    public void loadRecommendLists() {
        Observable observable = Observable.create(new Prefs(this));
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view) {
                    @Override
                    public void onNext(Object oj) {
                        List list = (List) oj;
                        super.onNext(list);
                        MinePresenter.this.view.showMyCollects(list);
                    }
                });
    }

    /**
     * The lists from SongListsEmitter fill the user's own song lists section.
     */
    public void loadRankLists() {
        Observable observable = Observable.create(new SongListsEmitter(this));
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view) {
                    @Override
                    public void onNext(Object oj) {
                        List list = (List) oj;
                        super.onNext(list);
                        MinePresenter.this.view.showMySongLists(list);
                    }
                });
    }

    public void loadUserInfo() {
        // Without a signed-in user nothing is requested and the view stays unchanged.
        if (BaseApp.getInstance().user == null) return;

        MusicListRepository model = this.model;
        String id = BaseApp.getInstance().user.getId();
        ApiService api = model.api;
        // Parameters start from the helper's base JSON, and version, userid and a fixed appid are
        // added. The whole JSON text goes through AppUtils.aesEncryptBase64 and is sent together
        // with the plain user id.
        JsonObject params = StringUtils.emptyJsonFor(model.helper);
        params.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        params.addProperty("userid", id);
        params.addProperty("appid", 18);
        String param = AppUtils.aesEncryptBase64(params.toString());

        Observable observable = api.getOwnInfo(id, param);
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {
                    @Override
                    public void onNext(Object oj) {
                        MineEntity entity = (MineEntity) oj;
                        super.onNext(entity);
                        MinePresenter.this.view.showMineInfo(entity);
                    }
                });
    }
}
