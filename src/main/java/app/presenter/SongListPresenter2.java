/*
 * Presenter that loads one page of podcast songs for an id and shows the resulting list in its
 * MusicStateView.
 */
package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.cache.util.AppUtils;
import app.util2.StringUtils;
import app.view.MusicStateView;
import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class SongListPresenter2 extends BasePresenter<MusicStateView> {

    public SongListPresenter2(MusicListRepository model, MusicRequests request) {
        super(model, request);
    }

    /**
     * Builds a JSON payload describing the request, passes it with the id through
     * StringUtils.hashedJson as the last API argument, then subscribes through the chained
     * transformers.
     */
    public void loadPage(String id, int page) {
        final String mediaId = id;
        // media_type comes from StringUtils, while the resourcetype property comes from the app
        // config; they are separate values.
        int media_type = StringUtils.getMediaType();
        JsonObject jsonObject = StringUtils.emptyJsonFor(model.helper);
        jsonObject.addProperty("resourcetype", BaseApp.getInstance().getAppConfig().getMedia_type());
        jsonObject.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("lang", BaseApp.getInstance().language);
        // The page size of 30 here matches the 30 passed to getPodcastSongs.
        jsonObject.addProperty("pageSize", 30);
        Observable request = model.api.getPodcastSongs(id, page, 30, media_type,
                StringUtils.hashedJson(jsonObject, "id", mediaId, 18, "appid"));
        // Transformers apply in order: SchedulersTransformer, then ResponseTransformer, then the
        // view's lifecycle binding.
        request.compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view, false) {
                    @Override
                    public void onNext(Object t) {
                        final List list = (List) t;
                        super.onNext(list);
                        view.showMusics(list);
                    }
                });
    }

}
