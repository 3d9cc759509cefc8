/*
 * Turns Retrofit bodies for AccountResponse into requests and results, and the factory gives
 * converters only when the declared raw type is exactly AccountResponse. Requests are written as
 * UTF-8 JSON through the type's Gson adapter. Responses are read by hand from the JSON tree rather
 * than through an adapter. convert finds the shelves of the first tab and any continuation shelf,
 * and hands each one to parseShelf. parseShelf adds AlbumItem entries to one shared list and may
 * set the result's title. The list is attached to the result only after every shelf has been
 * parsed.
 */
package app.music.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import app.util2.StringUtils;
import app.music.api.JsPatterns;
import app.youtube.model.AccountResponse;
import app.youtube.model.AlbumItem;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;

import retrofit2.Retrofit;
import retrofit2.Converter;

public class SearchConverterFactory3 extends Converter.Factory {

    public final Gson gson;

    public SearchConverterFactory3(Gson gson) {
        // Rejecting null here makes a bad setup fail at construction, not at the first converter
        // lookup.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Class<?> rawType = TypeToken.get(type).getRawType();
        // The check compares classes by identity on the erased type, so a subclass of
        // AccountResponse does not match; null tells Retrofit to ask the next factory.
        if (rawType != AccountResponse.class) return null;
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new SearchRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] parameterAnnotations, Retrofit retrofit) {
        Class<?> rawType = TypeToken.get(type).getRawType();
        if (rawType != AccountResponse.class) return null;
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new SearchResponseBodyConverter<>(gson, adapter);
    }

    public class SearchResponseBodyConverter<T> implements Converter<ResponseBody, AccountResponse> {

        /**
         * Neither argument is stored; parsing works on JsonObject trees, not on the adapter.
         */
        public SearchResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {

        }

        /**
         * Appends items to songList and never clears it, so calling it for several shelves in a
         * row builds one list. A null shelf adds nothing.
         */
        public final void parseShelf(JsonObject shelf, AccountResponse reslts, List<AlbumItem> songList) {

            if (shelf == null) {
                return;
            }

            try {
                // Any missing step on this path throws, and the throw is swallowed, so title keeps
                // its earlier value; with two shelves that both carry a token, the later one wins.
                reslts.title = shelf
                        .getAsJsonArray("continuations").get(0)
                        .getAsJsonObject()
                        .getAsJsonObject("nextContinuationData")
                        .get("continuation")
                        .getAsString();
            } catch (Exception e) {
            }

            // This loop is not inside a try, so a shelf without "contents", or an element that is
            // not an object, throws out of parseShelf and out of convert.
            for (JsonElement element : shelf.getAsJsonArray("contents")) {
                JsonObject renderer = ((JsonObject) element).getAsJsonObject("musicResponsiveListItemRenderer");
                if (renderer == null)
                    continue;

                try {
                    // Grey-out items are skipped. When the policy key is absent, get returns null,
                    // and the throw is caught, so the item is kept.
                    if (TextUtils.equals(
                            renderer
                                    .get("musicItemRendererDisplayPolicy")
                                    .getAsString(),
                            "MUSIC_ITEM_RENDERER_DISPLAY_POLICY_GREY_OUT"
                    )) {
                        continue;
                    }
                } catch (Exception e) {
                }

                {
                    // A new item per renderer; it reaches the list only if the required block
                    // below finishes.
                    AlbumItem songInfo = new AlbumItem();
                    // The id, page type and title are required. If any one is missing, this item
                    // is skipped and parsing goes on with the next entry.
                    try {
                        songInfo.id = renderer
                                .getAsJsonObject("navigationEndpoint")
                                .getAsJsonObject("browseEndpoint")
                                .get("browseId")
                                .getAsString();

                        // the page type must be present, its value is not used
                        String type = renderer
                                .getAsJsonObject("navigationEndpoint")
                                .getAsJsonObject("browseEndpoint")
                                .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                .getAsJsonObject("browseEndpointContextMusicConfig")
                                .get("pageType")
                                .getAsString();

                        // title
                        songInfo.title = renderer
                                .getAsJsonArray("flexColumns").get(0)
                                .getAsJsonObject()
                                .getAsJsonObject("musicResponsiveListItemFlexColumnRenderer")
                                .getAsJsonObject("text")
                                .getAsJsonArray("runs").get(0)
                                .getAsJsonObject()
                                .get("text")
                                .getAsString();

                    } catch (Exception e) {
                        // an incomplete item is skipped
                        continue;
                    }

                    // Optional. All three fields are read before any is assigned, so subtitle,
                    // artistId and artistPageType are set together or not at all. Runs without
                    // navigationEndpoint are passed over, and the first linked run ends the
                    // search.
                    try {
                        // the first linked run of the second column
                        for (JsonElement run
                                : renderer
                                .getAsJsonArray("flexColumns").get(1)
                                .getAsJsonObject()
                                .getAsJsonObject("musicResponsiveListItemFlexColumnRenderer")
                                .getAsJsonObject("text")
                                .getAsJsonArray("runs")) {
                            JsonObject text = (JsonObject) run;
                            if (!text.has("navigationEndpoint"))
                                continue;
                            String subtitle = text.get("text").getAsString();
                            String cover = text
                                    .getAsJsonObject("navigationEndpoint")
                                    .getAsJsonObject("browseEndpoint")
                                    .get("browseId")
                                    .getAsString();
                            String url = text
                                    .getAsJsonObject("navigationEndpoint")
                                    .getAsJsonObject("browseEndpoint")
                                    .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                    .getAsJsonObject("browseEndpointContextMusicConfig")
                                    .get("pageType")
                                    .getAsString();
                            songInfo.subtitle = subtitle;
                            songInfo.artistId = cover;
                            songInfo.artistPageType = url;
                            break;
                        }
                    } catch (Exception e) {
                    }

                    try {
                        // thumbnailRenderer is tried first and thumbnail second; if both are
                        // absent the throw is caught and pic stays unset.
                        JsonObject thumbnails = renderer.getAsJsonObject("thumbnailRenderer");
                        if (thumbnails == null)
                            thumbnails = renderer.getAsJsonObject("thumbnail");
                        JsonArray thumb = thumbnails
                                .getAsJsonObject("musicThumbnailRenderer")
                                .getAsJsonObject("thumbnail")
                                .getAsJsonArray("thumbnails");
                        // The last thumbnail in the array is taken: with three entries, index 2.
                        // An empty array makes get(-1) throw, and pic stays unset.
                        songInfo.pic = thumb.get(thumb.size() - 1).getAsJsonObject().get("url").getAsString();
                    } catch (Exception e) {
                    }

                    // Items are appended in the order the shelf lists them.
                    songList.add(songInfo);
                }
            }
        }

        @Override
        public AccountResponse convert(ResponseBody value) throws IOException {
            // The whole body is read into one string, and a ResponseBody can be read this way only
            // once.
            String content = value.string();
            // When the pattern finds no match, the full body text is parsed as it is.
            Matcher matcher = JsPatterns.pattern.matcher(content);
            if (matcher.find()) {
                content = matcher.group(1);
            }

            JsonObject response = StringUtils.parseJsonObject(content);

            AccountResponse reslts = new AccountResponse();
            List<AlbumItem> songList = new ArrayList<>();

            // A response without "contents" skips this part. If "contents" is present but any step
            // of the path below is missing, the throw is not caught. Only the first tab is read.
            JsonObject contents = response.getAsJsonObject("contents");
            if (contents != null) {
                for (JsonElement tmp
                        : contents.getAsJsonObject("tabbedSearchResultsRenderer")
                        .getAsJsonArray("tabs").get(0)
                        .getAsJsonObject()
                        .getAsJsonObject("tabRenderer")
                        .getAsJsonObject("content")
                        .getAsJsonObject("sectionListRenderer")
                        .getAsJsonArray("contents")) {
                    // Sections without musicShelfRenderer give a null shelf, which parseShelf
                    // ignores.
                    JsonObject shelf = ((JsonObject) tmp).getAsJsonObject("musicShelfRenderer");
                    parseShelf(shelf, reslts, songList);
                }
            }


            // Both parts may be present. Items from "contents" come first, then those from the
            // continuation, all in the same list.
            JsonObject continuationContents = response.getAsJsonObject("continuationContents");
            if (continuationContents != null) {
                JsonObject shelf = continuationContents.getAsJsonObject("musicShelfContinuation");
                parseShelf(shelf, reslts, songList);
            }

            // When nothing was parsed this is an empty list, not null.
            reslts.songLists = songList;

            return reslts;
        }
    }

    /**
     * Static, unlike the response converter, so it does not hold the factory.
     */
    public static class SearchRequestBodyConverter<T> implements Converter<T, RequestBody> {
        public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public SearchRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // The writer encodes in UTF-8 to match the charset declared in JSON_MEDIA_TYPE.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            ByteString content = StringUtils.writeJsonAndClose(adapter, jsonWriter, value, buffer);
            return RequestBody.create(JSON_MEDIA_TYPE, content);
        }
    }
}
