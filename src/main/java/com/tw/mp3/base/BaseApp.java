package com.tw.mp3.base;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

import app.model.BaseModel;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util2.StringUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;
import com.tw.mp3.bean.DataUserEntity;
import com.tw.mp3.bean.FindEntity;
import com.tw.mp3.bean.FirstEntity;
import com.tw.mp3.bean.greendao.DaoSession;

import java.util.Locale;

import analytics.AdManager;
import app.ads.BillingManager;
import com.core.gamecore.AdSdk;
import app.ads.AnalyticsHelper;
import app.ads.ConfigLoader;
import app.database.MusicListRepository;
import app.inject.component.AppComponent;
import app.inject.component.AppComponentImpl;
import app.inject.provider.AppModule;
import app.music.api.MusicRequests;
import app.util.SharedPrefsUtils;
import app.youtube.model.BrowsePage;
import app.youtube.model.BrowseResult;

/**
 * The application. It keeps the one instance, the app config, the logged-in user and the
 * catalog data the screens share, and sets up the ad config, the database and the dagger graph.
 */
public class BaseApp extends Application {

    /**
     * The ad config the app ships (ConfigLoader also keeps it under JSON_DATA): per placement the
     * networks in fallback order (0 AdMob, 1 Meta, 2 Unity, 3 Vungle, 4 AppLovin; each kind lists
     * the networks AdSdk loads it from), and the products billing queries. Ids are placeholders.
     */
    public static final String DEFAULT_AD_CONFIG = "{\"unityId\":\"unity-game\",\"vungleId\":\"vungle-app\",\"testMode\":false,\"ads\":["
            + "{\"tag\":\"open\",\"ids\":[{\"id\":\"admob-open\",\"type\":0}]},"
            + "{\"tag\":\"banner\",\"ids\":[{\"id\":\"admob-banner\",\"type\":0},{\"id\":\"meta-banner\",\"type\":1},{\"id\":\"vungle-banner\",\"type\":3},{\"id\":\"max-banner\",\"type\":4}]},"
            + "{\"tag\":\"native\",\"ids\":[{\"id\":\"admob-native\",\"type\":0},{\"id\":\"max-native\",\"type\":4}]},"
            + "{\"tag\":\"inter\",\"ids\":[{\"id\":\"admob-inter\",\"type\":0},{\"id\":\"meta-inter\",\"type\":1},{\"id\":\"unity-inter\",\"type\":2},{\"id\":\"vungle-inter\",\"type\":3},{\"id\":\"max-inter\",\"type\":4}]},"
            + "{\"tag\":\"reward\",\"ids\":[{\"id\":\"admob-reward\",\"type\":0},{\"id\":\"meta-reward\",\"type\":1},{\"id\":\"unity-reward\",\"type\":2},{\"id\":\"vungle-reward\",\"type\":3},{\"id\":\"max-reward\",\"type\":4}]}],"
            + "\"pay\":[{\"id\":\"vip_month\",\"type\":0,\"num\":1},{\"id\":\"vip_year\",\"type\":0,\"num\":2}]}";

    public static BaseApp instance;

    public AppComponent appComponent;
    public DaoSession daoSession;
    public MusicListRepository musicListRepository;
    public MusicRequests musicRequests;

    /**
     * The logged-in user, restored from USER_DATA; null when nobody is logged in.
     */
    public DataUserEntity user;
    /**
     * Language code of the device locale, e.g. "en".
     */
    public String language;
    public FirstEntity appConfig;

    public FindEntity findEntity;
    public BrowsePage browsePage;
    public BrowseResult browseResult;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        language = Locale.getDefault().getLanguage();
        // Ad switches start on (FirstEntity sets them to 1); media type 1 unless the stored MUMA
        // flag asks for 2.
        appConfig = new FirstEntity(1, 1);
        // The refresh layouts of the pages have no header or footer of their own: without one,
        // autoRefresh() never reaches the page's OnRefreshListener.
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> new com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper(new android.view.View(context)));
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> new com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper(new android.view.View(context)));

        com.google.firebase.FirebaseApp.initializeApp(this);
        AdManager.appContext = this;
        AdManager.analytics = new AnalyticsHelper(this);
        AdManager.adConfig = new ConfigLoader(this, DEFAULT_AD_CONFIG, null);
        ConfigLoader.instance = AdManager.adConfig;
        AdManager.sdk = new AdSdk(this, AdManager.adListener);
        BillingManager.instance = new BillingManager(this, AdManager.adCallback);

        // Opens music.db and builds the repositories.
        appComponent = new AppComponentImpl.Builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);

        String userJson = SharedPrefsUtils.getString(this, "USER_DATA", "");
        if (!TextUtils.isEmpty(userJson)) {
            user = new Gson().fromJson(userJson, DataUserEntity.class);
        }
    }

    public FirstEntity getAppConfig() {
        return appConfig;
    }

    /**
     * Country code of the device locale in lower case, e.g. "us".
     */
    public String getCountry() {
        return Locale.getDefault().getCountry().toLowerCase(Locale.ROOT);
    }

    /**
     * Loads the catalog's home page into browsePage (its song shelves and singer shelves), then
     * posts a BaseModel event so the screens that show it refresh.
     */
    public void loadBrowsePage() {
        musicRequests.api.postComments(browseHeaders(), browseUrl(), browseBody("FEmusic_home"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    browsePage = page;
                    EventBus.getDefault().post(new BaseModel());
                }, error -> Log.w("BaseApp", "catalog home page not loaded", error));
    }

    /**
     * Loads the catalog's home page into browseResult (its song shelves and the moods & genres
     * buttons), then posts a BaseModel event.
     */
    public void requestBrowseData() {
        musicRequests.api.postSearch(browseHeaders(), browseUrl(), browseBody("FEmusic_home"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    browseResult = result;
                    EventBus.getDefault().post(new BaseModel());
                }, error -> Log.w("BaseApp", "catalog genres not loaded", error));
    }

    /**
     * Loads the discover page of the app's server (/Twaudio/firstPage: banners and recommended
     * song lists) into findEntity, then posts a BaseModel event.
     */
    public void loadFindEntity() {
        musicListRepository.api.getFirstPage(StringUtils.getMediaType(), musicListRepository.helper.buildLangParams())
                .compose(SchedulersTransformer.INSTANCE).compose(ResponseTransformer.INSTANCE)
                .subscribe(entity -> {
                    findEntity = (FindEntity) entity;
                    EventBus.getDefault().post(new BaseModel());
                }, error -> Log.w("BaseApp", "discover page not loaded", (Throwable) error));
    }

    /**
     * Requests the app config (/Twaudio/first: ad switches, media type, update and prompt texts,
     * the url converters' addresses) and keeps it in appConfig, then runs then. With the stored
     * "MUMA" flag on, the config gets setMumaData(). When the request fails the config stays as it
     * is and then runs all the same.
     */
    public void loadAppConfig(Runnable then) {
        android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        musicListRepository.api.getFirstData(getCountry(), telephony.getSimOperator(), telephony.getNetworkOperator(),
                        app.cache.util.AppUtils.getVersionCode(this), 0, musicListRepository.helper.buildLangParams())
                .compose(SchedulersTransformer.INSTANCE).compose(ResponseTransformer.INSTANCE)
                .subscribe(config -> {
                    if (SharedPrefsUtils.getBoolean(this, "MUMA", false)) {
                        ((FirstEntity) config).setMumaData();
                    }
                    appConfig = (FirstEntity) config;
                }, error -> {
                    Log.w("BaseApp", "app config not loaded", (Throwable) error);
                    then.run();
                }, then::run);
    }

    private Map<String, String> browseHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("origin", "https://music.jalretra.com");
        headers.put("referer", "https://music.jalretra.com/new_releases");
        headers.put("Content-Type", "application/json");
        return headers;
    }

    private String browseUrl() {
        return "https://music.jalretra.com/youtubei/v1/browse?prettyPrint=false&key="
                + SharedPrefsUtils.getString(this, "YOUTUBE_MUSIC_KEY", "YOUR_API_KEY");
    }

    // The same client context MusicRequests.browseSection sends.
    private RequestBody browseBody(String browseId) {
        JsonObject client = new JsonObject();
        client.addProperty("hl", language + "-" + getCountry().toUpperCase(Locale.ROOT));
        client.addProperty("gl", getCountry());
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", SharedPrefsUtils.getString(this, "YOUTUBE_MUSIC_VERSION", "1.20220309.01.00"));
        JsonObject context = new JsonObject();
        context.add("client", client);
        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", Boolean.FALSE);
        context.add("user", user);
        JsonObject body = new JsonObject();
        body.addProperty("browseId", browseId);
        body.add("context", context);
        return RequestBody.create(body.toString(), MediaType.parse("application/json"));
    }
}
