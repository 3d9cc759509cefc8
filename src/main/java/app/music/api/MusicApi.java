/*
 * Declares Retrofit endpoints for a music web service, each returning an RxJava Observable that
 * makes the HTTP call when subscribed. Every method takes its target through @Url, so callers
 * supply the full address, and a relative one resolves against the Retrofit base URL. All but one
 * method also take per-call headers through @HeaderMap. JSON bodies arrive already built as
 * RequestBody, and the Retrofit instance's converter parses each reply into the model type in that
 * method's signature. MusicRequests builds the headers, URLs and bodies for some of these calls.
 */
package app.music.api;

import app.youtube.model.BrowsePage;
import app.youtube.model.BrowseResponse;
import app.youtube.model.BrowseResponse2;
import app.youtube.model.BrowseResponse3;
import app.youtube.model.BrowseResponse4;
import app.youtube.model.BrowseResult;
import app.youtube.model.ContentResponse;
import app.youtube.model.EditResponse;
import app.youtube.model.ExtraSettings;
import app.youtube.model.HistoryResponse;
import app.youtube.model.ArtistSearchResponse;
import app.youtube.model.AccountResponse;
import app.youtube.model.MusicPageInfo;
import app.youtube.model.PlayerConfig;
import app.youtube.model.PlayerResponse;
import app.youtube.model.QueueResponse;
import app.youtube.model.ResolveResponse;
import app.youtube.model.SuggestionResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation; callers should go by each return type rather than the
 * method name, e.g. postSearchAlbums yields an AccountResponse.
 */
public interface MusicApi {

    /**
     * Sends a POST with the caller's headers and body; the reply is parsed as BrowseResponse.
     */
    @POST
    Observable<BrowseResponse> postBrowseData(@HeaderMap Map<String, String> headers,
                                              @Url String url,
                                              @Body RequestBody body);

    /**
     * A GET with no body, only caller headers; the reply is parsed as PlayerConfig.
     */
    @GET
    Observable<PlayerConfig> getWatchHistory(@HeaderMap Map<String, String> headers,
                                             @Url String url);

    /**
     * The only endpoint here without a header map, so this request carries no per-call headers.
     */
    @GET
    Observable<PlayerResponse> getPlayerUrl(@Url String url);

    /**
     * MusicRequests.browseSection uses this for both first pages and continuation pages; the reply
     * is parsed as BrowseResponse3.
     */
    @POST
    Observable<BrowseResponse3> postBrowse(@HeaderMap Map<String, String> headers,
                                             @Url String url,
                                             @Body RequestBody body);

    @POST
    Observable<SuggestionResponse> postSuggestions(@HeaderMap Map<String, String> headers,
                                                   @Url String url,
                                                   @Body RequestBody body);

    @POST
    Observable<BrowseResult> postSearch(@HeaderMap Map<String, String> headers,
                                        @Url String url,
                                        @Body RequestBody body);

    @POST
    Observable<BrowseResponse2> postGuide(@HeaderMap Map<String, String> headers,
                                          @Url String url,
                                          @Body RequestBody body);

    @POST
    Observable<AccountResponse> postSearchAlbums(@HeaderMap Map<String, String> headers,
                                          @Url String url,
                                          @Body RequestBody body);

    @POST
    Observable<MusicPageInfo> postQueue(@HeaderMap Map<String, String> headers,
                                        @Url String url,
                                        @Body RequestBody body);

    /**
     * Multipart form POST with exactly two parts, given in order u then c;
     * MusicRequests.getWatchNext sends a watch URL as u and its code as c, and the reply is parsed
     * as ResolveResponse.
     */
    @Multipart
    @POST
    Observable<ResolveResponse> postPlaylistEdit(@HeaderMap Map<String, String> headers,
                                                 @Url String url,
                                                 @Part MultipartBody.Part u,
                                                 @Part MultipartBody.Part c);

    @POST
    Observable<HistoryResponse> postSearchTracks(@HeaderMap Map<String, String> headers,
                                          @Url String url,
                                          @Body RequestBody body);
    @POST
    Observable<ArtistSearchResponse> postSearchArtists(@HeaderMap Map<String, String> headers,
                                                 @Url String url,
                                                 @Body RequestBody body);

    /**
     * Same two-part multipart shape as postPlaylistEdit, but the reply is parsed as QueueResponse.
     */
    @Multipart
    @POST
    Observable<QueueResponse> postLyricsEdit(@HeaderMap Map<String, String> headers,
                                             @Url String url,
                                             @Part MultipartBody.Part u,
                                             @Part MultipartBody.Part c);

    /**
     * A GET with no body, only caller headers, parsed as ExtraSettings.
     */
    @GET
    Observable<ExtraSettings>getSettings(@HeaderMap Map<String, String> headers, @Url String url);

    @POST
    Observable<BrowsePage> postComments(@HeaderMap Map<String, String> headers,
                                        @Url String url,
                                        @Body RequestBody body);

    /**
     * A third multipart endpoint with the u and c parts; its reply is parsed as EditResponse.
     */
    @Multipart
    @POST
    Observable<EditResponse> postSearchEdit(@HeaderMap Map<String, String> headers,
                                            @Url String url,
                                            @Part MultipartBody.Part u,
                                            @Part MultipartBody.Part c);

    /**
     * These are plain JSON POSTs like postBrowseData and differ only in the model the reply is
     * parsed into.
     */
    @POST
    Observable<BrowseResponse4> postNext(@HeaderMap Map<String, String> headers,
                                                @Url String url,
                                                @Body RequestBody body);
    @POST
    Observable<ContentResponse> postContent(@HeaderMap Map<String, String> headers,
                                           @Url String url,
                                           @Body RequestBody body);
}
