/*
 * Requests one page of a singer's songs and shows the list in the view. loadSingerSongs fills a
 * JSON object with paging, language, app and filter values and passes its text through
 * AppUtils.aesEncryptBase64. It sends the result alongside the same values given as plain
 * arguments. The response goes through the scheduler and response transformers and is bound to the
 * view's lifecycle. It then reaches showMusicList after the base observer, which has its progress
 * flag off.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.database.api.ApiService;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.cache.util.AppUtils;
import app.view.MusicListView;
import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;
import app.music.api.MusicRequests;
import app.util2.StringUtils;

public class SingerSongsLoader extends  BasePresenter<MusicListView> {

    public SingerSongsLoader(MusicListRepository model, MusicRequests musicRequests) {
        super(model, musicRequests);
    }

    public void loadSingerSongs(int page, String singerId, int isMv) {
        MusicListRepository repository = this.model;
        ApiService api = repository.api;
        int requestStamp = StringUtils.getMediaType();
        JsonObject object = StringUtils.emptyJsonFor(repository.helper);
        object.addProperty("resourcetype", Integer.valueOf(BaseApp.getInstance().getAppConfig().getMedia_type()));
        object.addProperty("version", Integer.valueOf(AppUtils.getVersionCode(BaseApp.getInstance())));
        object.addProperty("page", Integer.valueOf(page));
        object.addProperty("lang", BaseApp.getInstance().language);
        // The page size 30 is written both here and as a direct argument to getSingerSongs;
        // changing one without the other sends two different sizes in the same request.
        object.addProperty("pageSize", Integer.valueOf(30));
        object.addProperty("singer_id", singerId);
        object.addProperty("is_mv", Integer.valueOf(isMv));
        object.addProperty("appid", Integer.valueOf(18));
        Observable entities = api.getSingerSongs(singerId, page, 30, requestStamp, isMv,
                AppUtils.aesEncryptBase64(object.toString()));
        entities
                .compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {
                    @Override
                    public void onNext(Object o) {
                        List list = (List) o;
                        super.onNext(list);
                        SingerSongsLoader.this.view.showMusicList(list);
                    }
                });
    }
}
