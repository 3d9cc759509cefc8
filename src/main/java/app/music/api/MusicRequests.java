/*
 * Builds request headers, URLs and bodies for MusicApi and returns its Observables unsubscribed.
 * browseSection assembles a JSON body around a nested context object, sends fixed origin and
 * referer headers, and picks either a first-page URL or a continuation URL. getWatchNext sends a
 * two-part multipart form to a path built from a list id.
 */
package app.music.api;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import app.youtube.model.BrowseResponse3;
import app.youtube.model.ResolveResponse;
import app.util2.StringUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MusicRequests {

    /**
     * Public and mutable, so each request goes through whatever instance is held here at call
     * time.
     */
    public MusicApi api;

    public MusicRequests(MusicApi api) {
        this.api = api;
    }

    public Observable<BrowseResponse3> browseSection(String browseId,
                                                     String continuation,
                                                     String ui,
                                                     String hl,
                                                     String gl,
                                                     String ver,
                                                     String apiKey) {
        JsonObject baseJson = new JsonObject();
        // TextUtils.isEmpty is true for both null and "", so an absent browseId or params key is
        // left out of the body rather than sent empty.
        if (!TextUtils.isEmpty(browseId)) baseJson.addProperty("browseId", browseId);
        if (!TextUtils.isEmpty(ui)) baseJson.addProperty("params", ui);

        JsonObject contextJson = new JsonObject();

        JsonObject clientJson = StringUtils.newJsonObjectTwoPairs("hl", hl, "gl", gl);
        clientJson.addProperty("clientName", "WEB_REMIX");
        StringUtils.addJsonEntries(clientJson, "experimentIds", StringUtils.addPropertiesToArray(clientJson, "clientVersion", ver, "experimentsToken", ""), "locationInfo", "musicAppInfo");

        JsonObject activePlayersJson = StringUtils.jsonWithTwoKeys(contextJson, "client", clientJson, "capabilities");
        StringUtils.addEmptyJsonPair(activePlayersJson, "internalExperimentFlags", "sessionIndex");

        JsonObject jsonObject2 = StringUtils.jsonWithTwoKeys(contextJson, "request", activePlayersJson, "activePlayers");
        jsonObject2.addProperty("lockedSafetyMode", Boolean.FALSE);

        contextJson.add("user", jsonObject2);

        RequestBody body = StringUtils.postJsonBody(baseJson, "context", contextJson, null);
        Map<String, String> stringStringMap = StringUtils.mapOfTwo("origin", "https://music.jalretra.com", "referer","https://music.jalretra.com/new_releases");
        // put requires the map returned by mapOfTwo to be mutable; the JSON content type is sent
        // alongside the origin and referer pair.
        stringStringMap.put("Content-Type", "application/json");

        // A non-empty continuation token is passed twice in the query, under both ctoken and
        // continuation.
        if (!TextUtils.isEmpty(continuation)){
            return api.postBrowse(stringStringMap,
                    StringUtils.newBuilderFive("https://music.jalretra.com/youtubei/v1/browse?ctoken=", continuation, "&continuation=", continuation, "&prettyPrint=false&key=").append(apiKey).toString(),
                    body);
        }
        else {
            // First-page URL; StringBuilder would append a null apiKey as the text null.
            final StringBuilder sb = new StringBuilder();
            sb.append("https://music.jalretra.com/youtubei/v1/browse?prettyPrint=false&key=");
            sb.append(apiKey);
            return api.postBrowse(stringStringMap, sb.toString(), body);
        }
    }



    public Observable<ResolveResponse> getWatchNext(
            String watchId,
            String listId,
            String params,
            String code) {
        Map<String, String> map = new HashMap<>();

        // A null or empty params falls back to newp, so listId L with params null builds the path
        // from L, "/" and "newp"; this relative URL then resolves against the Retrofit base URL.
        String np = TextUtils.isEmpty(params) ? "newp" : params;
        // A null watchId would be concatenated into the u part as the text null.
        return api.postPlaylistEdit(map,
                StringUtils.concat3(listId, "/", np),
                MultipartBody.Part.createFormData("u", "https://www.jalretra.com/watch?v=" + watchId),
                MultipartBody.Part.createFormData("c", code));
    }

}
