/*
 * Builds JSON POST requests for a music search service and sends the results to a LibraryView.
 * loadSuggestions fetches query suggestions, and searchTracks, searchArtists and searchAlbums each
 * fetch a first page or, when given a token, a continuation page. Every request takes its locale
 * from BaseApp, and its client version and key from shared preferences with built-in defaults. It
 * passes through repository.api, SchedulersTransformer and the view's lifecycle binding before an
 * observer calls the view. Only suggestions keep state between calls: suggestObserver, the latest
 * suggestion subscriber, which the next call disposes.
 */
package app.presenter;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;

import app.youtube.model.AccountResponse;
import app.youtube.model.ArtistSearchResponse;
import app.youtube.model.HistoryResponse;
import app.youtube.model.SuggestionResponse;
import app.music.api.MusicRequests;
import app.base.mvp.BasePresenter;
import app.database.MusicListRepository;
import app.util.DebugLog;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.util2.StringUtils;
import app.view.LibraryView;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

public class YoutubeSearchPresenter extends BasePresenter<LibraryView> {
    public YoutubeSearchPresenter(MusicListRepository model, MusicRequests repository) {
        super(model, repository);
    }
    /**
     * Holds the subscriber of the latest suggestion request. It is null until the first request is
     * sent, and it is replaced only when a new request is actually made.
     */
    public BaseObserver<SuggestionResponse> suggestObserver;


    /**
     * Clears the suggestions for an empty query or an unsupported media type; otherwise sends a
     * suggestion request for the query.
     */
    public void loadSuggestions(String query) {
        // Disposing first drops a response still pending for an earlier query, so it cannot
        // overwrite the list. This also applies when the checks below return early.
        if (suggestObserver != null && !suggestObserver.isDisposed()) {
            suggestObserver.dispose();
        }

        // A null or empty query sends no request and shows an empty list.
        if (TextUtils.isEmpty(query)) {
            view.showSearchHistory(new ArrayList<>());
            return;
        }
        int ytMode = StringUtils.getMediaType();
        // Only media type 2 gets suggestions. Any other value clears the list and sends nothing.
        if (ytMode != 2) {
            view.showSearchHistory(new ArrayList<>());
            return;
        }

        // A fresh observer is stored before subscribing so that the next call can dispose this
        // one. It captures query, which is only used in the debug log.
        suggestObserver = new BaseObserver<SuggestionResponse>(view) {
            @Override
            public void onNext(SuggestionResponse result) {
                super.onNext(result);
                // Suggestions are shown through the same showSearchHistory method used to clear
                // the list above, fed with result.getData().
                view.showSearchHistory(result.getData());
                DebugLog.log("jieguo===========" + query);
            }
        };
        // hl joins the language and the upper-cased country with a dash, so language "en" with
        // country "us" gives "en-US". gl keeps the country as BaseApp returns it.
        String hl = BaseApp.getInstance().language + "-" + BaseApp.getInstance().getCountry().toUpperCase();
        String gl = BaseApp.getInstance().getCountry();
        // The client version and key come from shared preferences, and the given defaults apply
        // when those entries are missing.
        String clientVersion = SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_VERSION", "1.20220309.01.00");
        String key = SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_KEY", "YOUR_API_KEY");
        // The body holds the query as "input" plus a context object carrying client, request,
        // activePlayers and user.
        JsonObject body = new JsonObject();
        body.addProperty("input", query);
        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        // This request uses a fixed visitorData value, and the same value goes in the visitor
        // header below. The search methods instead take a visitorId argument.
        client.addProperty("visitorData", "YOUR_VISITOR_DATA");
        context.add("client", client);
        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);
        context.add("activePlayers", new JsonObject());
        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", Boolean.FALSE);
        context.add("user", user);
        body.add("context", context);
        // The null media type leaves the body without its own content type, so the Content-Type
        // entry in the header map is what declares JSON.
        RequestBody requestBody = RequestBody.create(null, body.toString());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Origin", "https://music.jalretra.com");
        headers.put("Referer", "music.jalretra.com");
        headers.put("Content-Type", "application/json");
        headers.put("x-goog-visitor-id", "YOUR_VISITOR_DATA");
        // The key is appended to the query string of a full URL that is passed per call, rather
        // than sent in a header.
        Observable<SuggestionResponse> observable = repository.api.postSuggestions(headers,
                "https://music.jalretra.com/youtubei/v1/music/get_search_suggestions?prettyPrint=false&key=" + key, requestBody);
        // Subscribing with the stored observer is what lets a later call cancel this request.
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(suggestObserver);
    }


    /**
     * Searches tracks and passes the response to showTracks. Any empty argument among query,
     * params, token and visitorId is simply left out of the request. A non-empty token marks a
     * continuation page.
     */
    public void searchTracks(String query, String params, String visitorId, String token) {
        String hl = BaseApp.getInstance().language + "-" + BaseApp.getInstance().getCountry().toUpperCase();
        String gl = BaseApp.getInstance().getCountry();
        String clientVersion = SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_VERSION", "1.20220309.01.00");
        String key = SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_KEY", "YOUR_API_KEY");
        JsonObject body = new JsonObject();
        // query, params and the continuation token each enter the body only when non-empty, so a
        // continuation call can send the token without a query.
        if (!TextUtils.isEmpty(query)) {
            body.addProperty("query", query);
        }
        if (!TextUtils.isEmpty(params)) {
            body.addProperty("params", params);
        }
        if (!TextUtils.isEmpty(token)) {
            body.addProperty("continuation", token);
        }
        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        // Compared with the suggestion request, the client here also carries experimentIds,
        // locationInfo and musicAppInfo, and the context gains capabilities.
        client.add("experimentIds", new JsonArray());
        client.add("locationInfo", new JsonObject());
        client.add("musicAppInfo", new JsonObject());
        // A non-empty visitorId is sent twice, as client visitorData and as the visitor header; an
        // empty one is omitted from both.
        if (!TextUtils.isEmpty(visitorId)) {
            client.addProperty("visitorData", visitorId);
        }
        context.add("client", client);
        context.add("capabilities", new JsonObject());
        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);
        context.add("activePlayers", new JsonObject());
        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", Boolean.FALSE);
        context.add("user", user);
        body.add("context", context);
        RequestBody requestBody = RequestBody.create(null, body.toString());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Origin", "https://music.jalretra.com");
        headers.put("Referer", "music.jalretra.com");
        headers.put("Content-Type", "application/json");
        if (!TextUtils.isEmpty(visitorId)) {
            headers.put("x-goog-visitor-id", visitorId);
        }
        // A token selects the continuation URL, which repeats it as ctoken and continuation. With
        // token "T" the query becomes ctoken=T&continuation=T&alt=json&prettyPrint=false&key=…;
        // without one, only alt, prettyPrint and key.
        Observable<HistoryResponse> observable = !TextUtils.isEmpty(token)
                ? repository.api.postSearchTracks(headers,
                "https://music.jalretra.com/youtubei/v1/search?ctoken=" + token + "&continuation=" + token
                        + "&alt=json&prettyPrint=false&key=" + key, requestBody)
                : repository.api.postSearchTracks(headers,
                "https://music.jalretra.com/youtubei/v1/search?alt=json&prettyPrint=false&key=" + key, requestBody);
        // The second argument to BaseObserver is the showLoading flag seen in the other observers.
        // It is true only for a first page, an empty token, and false for continuation pages.
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<HistoryResponse>(view,TextUtils.isEmpty(token)) {
                    @Override
                    public void onNext(HistoryResponse result) {
                        super.onNext(result);
                        // The whole response goes to the view; any paging token in it is left for
                        // the caller to pass back as token.
                        view.showTracks(result);
                    }
                });
    }
    /**
     * Builds exactly the same body, headers and URL choice as searchTracks. The only differences
     * are postSearchArtists, the ArtistSearchResponse type and the showArtists callback.
     */
    public void searchArtists(String query, String params, String visitorId, String token) {
        String hl = BaseApp.getInstance().language + "-" + BaseApp.getInstance().getCountry().toUpperCase();
        String gl = BaseApp.getInstance().getCountry();
        String clientVersion = SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_VERSION", "1.20220309.01.00");
        String key = SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_KEY", "YOUR_API_KEY");
        JsonObject body = new JsonObject();
        if (!TextUtils.isEmpty(query)) {
            body.addProperty("query", query);
        }
        if (!TextUtils.isEmpty(params)) {
            body.addProperty("params", params);
        }
        if (!TextUtils.isEmpty(token)) {
            body.addProperty("continuation", token);
        }
        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        client.add("experimentIds", new JsonArray());
        client.add("locationInfo", new JsonObject());
        client.add("musicAppInfo", new JsonObject());
        if (!TextUtils.isEmpty(visitorId)) {
            client.addProperty("visitorData", visitorId);
        }
        context.add("client", client);
        context.add("capabilities", new JsonObject());
        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);
        context.add("activePlayers", new JsonObject());
        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", Boolean.FALSE);
        context.add("user", user);
        body.add("context", context);
        RequestBody requestBody = RequestBody.create(null, body.toString());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Origin", "https://music.jalretra.com");
        headers.put("Referer", "music.jalretra.com");
        headers.put("Content-Type", "application/json");
        if (!TextUtils.isEmpty(visitorId)) {
            headers.put("x-goog-visitor-id", visitorId);
        }
        // As in searchTracks, a non-empty token picks the ctoken/continuation URL and an empty one
        // the plain search URL.
        Observable<ArtistSearchResponse> observable = !TextUtils.isEmpty(token)
                ? repository.api.postSearchArtists(headers,
                "https://music.jalretra.com/youtubei/v1/search?ctoken=" + token + "&continuation=" + token
                        + "&alt=json&prettyPrint=false&key=" + key, requestBody)
                : repository.api.postSearchArtists(headers,
                "https://music.jalretra.com/youtubei/v1/search?alt=json&prettyPrint=false&key=" + key, requestBody);
        // The showLoading flag again follows the token: true for a first page, false for a
        // continuation.
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ArtistSearchResponse>(view,TextUtils.isEmpty(token)) {
                    @Override
                    public void onNext(ArtistSearchResponse result) {
                        super.onNext(result);
                        // The response is passed whole to showArtists.
                        view.showArtists(result);
                    }
                });
    }
    /**
     * Builds the same request as searchTracks, but sends it through postSearchAlbums, reads an
     * AccountResponse and hands it to showLoadState.
     */
    public void searchAlbums(String query, String params, String visitorId, String token) {
        String hl = BaseApp.getInstance().language + "-" + BaseApp.getInstance().getCountry().toUpperCase();
        String gl = BaseApp.getInstance().getCountry();
        String clientVersion = SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_VERSION", "1.20220309.01.00");
        String key = SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_KEY", "YOUR_API_KEY");
        JsonObject body = new JsonObject();
        if (!TextUtils.isEmpty(query)) {
            body.addProperty("query", query);
        }
        if (!TextUtils.isEmpty(params)) {
            body.addProperty("params", params);
        }
        if (!TextUtils.isEmpty(token)) {
            body.addProperty("continuation", token);
        }
        JsonObject context = new JsonObject();
        JsonObject client = new JsonObject();
        client.addProperty("hl", hl);
        client.addProperty("gl", gl);
        client.addProperty("clientName", "WEB_REMIX");
        client.addProperty("clientVersion", clientVersion);
        client.addProperty("experimentsToken", "");
        client.add("experimentIds", new JsonArray());
        client.add("locationInfo", new JsonObject());
        client.add("musicAppInfo", new JsonObject());
        if (!TextUtils.isEmpty(visitorId)) {
            client.addProperty("visitorData", visitorId);
        }
        context.add("client", client);
        context.add("capabilities", new JsonObject());
        JsonObject request = new JsonObject();
        request.add("internalExperimentFlags", new JsonArray());
        request.add("sessionIndex", new JsonObject());
        context.add("request", request);
        context.add("activePlayers", new JsonObject());
        JsonObject user = new JsonObject();
        user.addProperty("lockedSafetyMode", Boolean.FALSE);
        context.add("user", user);
        body.add("context", context);
        RequestBody requestBody = RequestBody.create(null, body.toString());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Origin", "https://music.jalretra.com");
        headers.put("Referer", "music.jalretra.com");
        headers.put("Content-Type", "application/json");
        if (!TextUtils.isEmpty(visitorId)) {
            headers.put("x-goog-visitor-id", visitorId);
        }
        // The URL choice on the token matches the other two search methods.
        Observable<AccountResponse> observable = !TextUtils.isEmpty(token)
                ? repository.api.postSearchAlbums(headers,
                "https://music.jalretra.com/youtubei/v1/search?ctoken=" + token + "&continuation=" + token
                        + "&alt=json&prettyPrint=false&key=" + key, requestBody)
                : repository.api.postSearchAlbums(headers,
                "https://music.jalretra.com/youtubei/v1/search?alt=json&prettyPrint=false&key=" + key, requestBody);
        // A loading indicator is requested only for the first page, when the token is empty.
        observable
                .compose(SchedulersTransformer.INSTANCE)
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<AccountResponse>(view,TextUtils.isEmpty(token)) {
                    @Override
                    public void onNext(AccountResponse result) {
                        super.onNext(result);
                        // The album result reaches the view through showLoadState, not a dedicated
                        // album callback.
                        view.showLoadState(result);
                    }
                });
    }

}
