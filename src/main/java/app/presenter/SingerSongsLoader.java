package app.presenter;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.database.api.ApiService;
import app.util.BackpressureTransformer;
import app.util.NetworkCheckTransformer;
import app.util.VersionUtils;
import app.view.MusicListView;
import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;

import java.util.List;

public class SingerSongsLoader extends  BasePresenter<MusicListView> {

    public SingerSongsLoader(MusicListRepository model, d.s1.a.d.b musicRequests) {
        super(model, musicRequests);
    }

    /**
     * Requests one 30-entry page of a singer's songs and shows it in the view. The page, singer id
     * and isMv go both into the call arguments and into the JSON body.
     */
    public void loadSingerSongs(int page, String singerId, int isMv) {
        MusicListRepository repository = this.model;
        ApiService api = repository.api;
        int requestStamp = d.p.b.a.a.m();
        JsonObject object = d.p.b.a.a.e(repository.requestHelper);
        // Resource type, version and language are read from the app at call time, not cached.
        object.addProperty("resourcetype", Integer.valueOf(BaseApp.getInstance().getConfig().getMedia_type()));
        object.addProperty("version", Integer.valueOf(VersionUtils.getVersionCode(BaseApp.getInstance())));
        object.addProperty("page", Integer.valueOf(page));
        object.addProperty("lang", BaseApp.getInstance().language);
        // This page size must match the 30 passed to getSingerPageList below.
        object.addProperty("pageSize", Integer.valueOf(30));
        object.addProperty("singer_id", singerId);
        object.addProperty("is_mv", Integer.valueOf(isMv));
        object.addProperty("appid", Integer.valueOf(18));
        h.a.a.b.g_2 entities = api.getSingerPageList(singerId, page, 30, requestStamp, isMv,
                d.j1.a.b.b.a.a.d(object.toString()));
        h.a.a.a.a.b.a();
        entities
                .b(NetworkCheckTransformer.INSTANCE)
                .b(BackpressureTransformer.INSTANCE)
                .b(view.bindUntilDestroyView())
                .a(new BaseObserver(view, false) {
                    @Override
                    public void onNext(Object o) {
                        List list = (List) o;
                        super.onNext(list);
                        SingerSongsLoader.this.view.showMusicList(list);
                    }
                });
    }
}
