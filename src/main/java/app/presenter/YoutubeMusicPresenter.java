/*
 * Fetches song lists for a SongListSelectView in two ways. loadPage builds a JSON body of app,
 * page and is_mv values, encrypts it, and sends it together with the same paging values as plain
 * arguments. The unwrapped list then goes to showSelectableLists. loadBrowse instead builds a
 * nested browse request holding client locale, client version and an optional visitor id. It posts
 * that request with fixed origin and referer headers and an API key read from shared preferences,
 * and YoutubeSongObserver turns the response into list entities.
 */
package app.presenter;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;

import java.util.HashMap;
import java.util.List;

import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.cache.util.AppUtils;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.view.SongListSelectView;

import app.util2.StringUtils;
import io.reactivex.rxjava3.core.Observable;
import app.music.api.MusicRequests;
import okhttp3.RequestBody;

public class YoutubeMusicPresenter extends BasePresenter<SongListSelectView> {

    public YoutubeMusicPresenter(MusicListRepository model, MusicRequests requests) {
        super(model, requests);
    }

    public void loadPage(int pageId, boolean isMv) {
        MusicListRepository model = this.model;
        int requestTime = StringUtils.getMediaType();
        JsonObject object = StringUtils.emptyJsonFor(model.helper);
        object.addProperty("resourcetype", BaseApp.getInstance().getAppConfig().getMedia_type());
        object.addProperty("version", AppUtils.getVersionCode(BaseApp.getInstance()));
        object.addProperty("lang", BaseApp.getInstance().language);
        object.addProperty("page", pageId);
        // isMv is encoded as 1 or 0 both in the encrypted body and in the plain argument, so the
        // two always agree.
        object.addProperty("is_mv", isMv ? 1 : 0);
        object.addProperty("pageSize", 30);
        object.addProperty("appid", 18);
        Observable observable = model.api.getSongLists(pageId, 30, requestTime, isMv ? 1 : 0,
                AppUtils.aesEncryptBase64(object.toString()));
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(ResponseTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver(view) {
                    @Override
                    public void onNext(Object o) {
                        List musicListEntities = (List) o;
                        super.onNext(musicListEntities);
                        YoutubeMusicPresenter.this.view.showSelectableLists(musicListEntities);
                    }
                });
    }

    public void loadBrowse(String browseId, String params, String visitorData) {
        MusicRequests requests = this.repository;
        // hl joins language and upper-cased country, for example language "en" with country "us"
        // gives "en-US", while gl keeps the country exactly as returned.
        String hl = BaseApp.getInstance().language + "-" + BaseApp.getInstance().getCountry().toUpperCase();
        String gl = BaseApp.getInstance().getCountry();
        // Client version and key are read from shared preferences on every call, falling back to
        // built-in defaults when unset.
        String clientVersion = SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_VERSION", "1.20220309.01.00");
        String apiKey = SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_KEY", "YOUR_YOUTUBE_MUSIC_KEY");
        JsonObject object = new JsonObject();
        object.addProperty("browseId", browseId);
        JsonObject context = new JsonObject();
        // These helpers assemble context.client, context.request and context.user in turn; the
        // exact extra keys each adds are defined in StringUtils.
        JsonObject client = StringUtils.newJsonObjectTwoPairs("hl", hl, "gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        StringUtils.addJsonEntries(client, "experimentIds",
                StringUtils.addPropertiesToArray(client, "clientVersion", clientVersion, "experimentsToken", ""),
                "locationInfo", "musicAppInfo");
        // visitorData is optional; when empty it is left out of both the client object and the
        // request headers.
        if (!TextUtils.isEmpty(visitorData)) {
            client.addProperty("visitorData", visitorData);
        }
        JsonObject request = StringUtils.jsonWithTwoKeys(context, "client", client, "capabilities");
        StringUtils.addEmptyJsonPair(request, "internalExperimentFlags", "sessionIndex");
        JsonObject user = StringUtils.jsonWithTwoKeys(context, "request", request, "activePlayers");
        user.addProperty("lockedSafetyMode", Boolean.FALSE);
        context.add("user", user);
        object.add("context", context);
        // params is likewise sent only when non-empty.
        if (!TextUtils.isEmpty(params)) {
            object.addProperty("params", params);
        }
        // No media type is given to RequestBody, so the content type is carried only by the
        // explicit header added below.
        RequestBody body = RequestBody.create(null, object.toString());
        HashMap headers = StringUtils.mapOfTwo("origin", "https://music.jalretra.com", "referer",
                "https://music.jalretra.com/new_releases");
        headers.put("content-Type", "application/json");
        if (!TextUtils.isEmpty(visitorData)) {
            headers.put("x-goog-visitor-id", visitorData);
        }
        Observable observable = requests.api.postBrowseData(headers,
                StringUtils.concat3("https://music.jalretra.com/youtubei/v1/browse?key=", apiKey, "&prettyPrint=false"), body);
        // ResponseTransformer is not applied here, so YoutubeSongObserver receives the parsed
        // BrowseResponse directly.
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new YoutubeSongObserver(this, view));
    }
}
