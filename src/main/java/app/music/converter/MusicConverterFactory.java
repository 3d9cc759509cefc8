/*
 * Routes Retrofit calls whose request or response type is BrowseResult through Gson for the
 * outgoing body and through a hand-written JSON walker for the incoming body. requestBodyConverter
 * and responseBodyConverter check the raw type and return null for any other type, so Retrofit
 * falls through to later factories. On the response side, convert finds the section list of a
 * first browse page or of a continuation page and hands each carousel shelf to parseShelf.
 * parseShelf fills three header-keyed maps with video items, album items and navigation buttons,
 * and convert stores those maps and any continuation token on one BrowseResult.
 */
package app.music.converter;

import android.text.TextUtils;

import app.util2.StringUtils;
import app.youtube.model.AlbumItem;
import app.youtube.model.BrowseResult;
import app.youtube.model.NavigationButton;
import app.youtube.model.VideoItem;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.jalretra.youtube.entity.YoutubeHeader;

import okio.Buffer;
import okio.ByteString;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Converter factory that claims only BrowseResult; both factory methods compare the raw type, so a
 * parameterized form of BrowseResult also matches.
 */
public class MusicConverterFactory extends Converter.Factory {

    /**
     * Shared Gson instance, used both to look up type adapters and to create the JsonWriter for
     * request bodies.
     */
    public final Gson gson;

    public MusicConverterFactory(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    /**
     * Serializes a request value to a UTF-8 JSON RequestBody with the adapter chosen by
     * requestBodyConverter.
     */
    public static class JsonRequestBodyConverter<T> implements Converter {
        public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public Object convert(Object value) throws IOException {
            // The JSON is written into an in-memory okio Buffer through a UTF-8 writer, so the
            // whole body is built before the RequestBody exists.
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);

            // StringUtils writes the value with the adapter and closes the writer, and its
            // ByteString result becomes the body content sent with the JSON media type.
            ByteString content = StringUtils.writeJsonAndClose(adapter, jsonWriter, value, buffer);
            return RequestBody.create(MEDIA_TYPE, content);
        }
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, letting another
        // registered factory supply the converter.
        if (TypeToken.get(type).getRawType() != BrowseResult.class) {
            return null;
        }
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Same raw-type gate as the request side, so only BrowseResult responses are parsed by
        // MusicResponseConverter.
        if (TypeToken.get(type).getRawType() != BrowseResult.class) {
            return null;
        }
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new MusicResponseConverter(gson, adapter);
    }

    /**
     * Builds a BrowseResult by walking the response JSON tree by hand instead of using the adapter
     * passed to the constructor.
     */
    public class MusicResponseConverter<T> implements Converter {
        public MusicResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        }

        /**
         * Reads one carousel shelf. A missing required field inside an item drops only that item,
         * but a missing header browseId or a missing contents array throws out of this method and
         * into the caller's catch.
         */
        public final void parseShelf(JsonObject json, JsonObject renderer, Map<YoutubeHeader, List<AlbumItem>> albumItemGroupMap, Map<YoutubeHeader, List<VideoItem>> videoItemGroupMap,
                                Map<YoutubeHeader, List<NavigationButton>> navigationButtonGroupMap) {

            // A new header is built for each shelf and used as the key in all three maps, so the
            // video, album and button groups of one shelf share that key.
            YoutubeHeader header = new YoutubeHeader();
            JsonObject jsonObject = renderer.getAsJsonObject("header");
            if (jsonObject != null) {
                // Takes the title text from the first run of the carousel header; params and
                // pageType are optional and stay unset when absent, while browseId is required
                // once a navigationEndpoint exists.
                jsonObject = jsonObject.getAsJsonObject("musicCarouselShelfBasicHeaderRenderer").getAsJsonObject("title").getAsJsonArray("runs").get(0).getAsJsonObject();
                header.title = jsonObject.get("text").getAsString();
                JsonObject navigationEndpoint = jsonObject.getAsJsonObject("navigationEndpoint");
                if (navigationEndpoint != null) {
                    header.browseId = navigationEndpoint.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                    try {
                        header.params = navigationEndpoint.getAsJsonObject("browseEndpoint").get("params").getAsString();
                    } catch (Exception ignored) {
                    }
                    try {
                        header.pageType = navigationEndpoint.getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs").getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                    } catch (Exception ignored) {
                    }
                }
            }
            // A top-level title is read after the header block, so when both are present its text
            // and endpoint values overwrite those taken from the header.
            jsonObject = renderer.getAsJsonObject("title");
            if (jsonObject != null) {
                jsonObject = jsonObject.getAsJsonArray("runs").get(0).getAsJsonObject();
                header.title = jsonObject.get("text").getAsString();
                JsonObject navigationEndpoint = jsonObject.getAsJsonObject("navigationEndpoint");
                if (navigationEndpoint != null) {
                    header.browseId = navigationEndpoint.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                    try {
                        header.params = navigationEndpoint.getAsJsonObject("browseEndpoint").get("params").getAsString();
                    } catch (Exception ignored) {
                    }
                    try {
                        header.pageType = navigationEndpoint.getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs").getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                    } catch (Exception ignored) {
                    }
                }
            }
            // From here the renderer parameter is reassigned per item, because the shelf renderer
            // is no longer read after its contents array is taken.
            JsonArray runs, shelfContents = renderer.getAsJsonArray("contents");
            List<AlbumItem> albumItems = new ArrayList<>();
            List<VideoItem> videoItems = new ArrayList<>();
            List<NavigationButton> navigationButtons = new ArrayList<>();
            for (JsonElement shelfContent : shelfContents) {
                JsonObject item = (JsonObject) shelfContent;
                // One item can carry several renderer kinds; each of the three checks below runs
                // on its own, so one item may add entries to more than one list.
                renderer = item.getAsJsonObject("musicTwoRowItemRenderer");
                if (renderer != null) {
                    VideoItem videoItem = new VideoItem();
                    AlbumItem albumItem = new AlbumItem();
                    // The outer try drops the whole two-row item when no id can be found or its
                    // title is missing.
                    try {
                        try {
                            // A watch endpoint makes the item a video; if it is absent, the catch
                            // treats the item as an album keyed by the browse endpoint's browseId.
                            videoItem.id = renderer.getAsJsonObject("navigationEndpoint").getAsJsonObject("watchEndpoint").get("videoId").getAsString();
                        } catch (Exception ex) {
                            String browseId = renderer.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                            // This lookup result is discarded, but if pageType is missing it
                            // throws, and the outer catch then drops the album item.
                            renderer.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs").getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                            albumItem.id = browseId;
                        }

                        String title = renderer.getAsJsonObject("title").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
                        // An empty video id means the browse fallback ran, so the title goes to
                        // the album; otherwise it goes to the video.
                        if (TextUtils.isEmpty(videoItem.id)) {
                            albumItem.title = title;
                        } else {
                            videoItem.title = title;
                        }
                        try {
                            runs = renderer.getAsJsonObject("subtitle").getAsJsonArray("runs");
                            // Only runs with a navigationEndpoint are considered. Author is
                            // overwritten by each linked run, and the loop stops at the first
                            // artist or user-channel page. Example: runs "Album" (no link), "X"
                            // (album page), "Y" (artist page) leave author Y with authorId set.
                            // Without an artist run, author is the last linked text and authorId
                            // stays unset.
                            for (JsonElement run : runs) {
                                jsonObject = (JsonObject) run;
                                if (!jsonObject.has("navigationEndpoint")) {
                                    continue;
                                }
                                String author = jsonObject.get("text").getAsString();
                                String channelId = jsonObject.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                                String pageType = jsonObject.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs").getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                                videoItem.author = author;
                                if (TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_ARTIST") || TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_USER_CHANNEL")) {
                                    videoItem.authorId = channelId;
                                    videoItem.authorType = pageType;
                                    break;
                                }
                            }
                        } catch (Exception ignored) {
                        }

                        try {
                            runs = renderer.getAsJsonObject("subtitle").getAsJsonArray("runs");
                            // The first run's text is read only so that an empty runs array throws
                            // here, leaving the album subtitle unset.
                            runs.get(0).getAsJsonObject().get("text").getAsString();
                            for (JsonElement run : runs) {
                                jsonObject = ((JsonObject) run).getAsJsonObject("navigationEndpoint");
                                if (jsonObject == null) {
                                    continue;
                                }
                                // Same scan as for videos: subtitle takes each linked run's text
                                // until the first artist or user-channel run also sets artistId
                                // and artistPageType.
                                albumItem.subtitle = run.getAsJsonObject().get("text").getAsString();
                                String channelId = jsonObject.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                                String pageType = jsonObject.getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs").getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                                if (TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_ARTIST") || TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_USER_CHANNEL")) {
                                    albumItem.artistId = channelId;
                                    albumItem.artistPageType = pageType;
                                    break;
                                }
                            }
                        } catch (Exception ignored) {
                        }

                        try {
                            // The thumbnail may sit under thumbnailRenderer or under thumbnail.
                            // The last entry of the thumbnails array is taken, so a three-entry
                            // array yields index 2.
                            jsonObject = renderer.getAsJsonObject("thumbnailRenderer");
                            if (jsonObject == null) {
                                jsonObject = renderer.getAsJsonObject("thumbnail");
                            }
                            JsonArray cover = jsonObject.getAsJsonObject("musicThumbnailRenderer").getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                            albumItem.pic = cover.get(cover.size() - 1).getAsJsonObject().get("url").getAsString();
                        } catch (Exception ignored) {
                        }

                        // Only album items without a video id are added to the album list; the
                        // album picture read above is unused for videos.
                        if (TextUtils.isEmpty(videoItem.id)) {
                            albumItems.add(albumItem);
                        } else {
                            // Every video collected from a shelf is flagged with isMv set to 1, in
                            // this branch and in the list-item branch below.
                            videoItem.isMv = 1;
                            try {
                                jsonObject = renderer.getAsJsonObject("thumbnailRenderer");
                                if (jsonObject == null) {
                                    jsonObject = renderer.getAsJsonObject("thumbnail");
                                }
                                JsonArray cover = jsonObject.getAsJsonObject("musicThumbnailRenderer").getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                                videoItem.pic = cover.get(cover.size() - 1).getAsJsonObject().get("url").getAsString();
                            } catch (Exception e) {
                                // If no thumbnail is found, a picture URL is built from a fixed
                                // template by replacing its dash placeholder with the video id.
                                videoItem.pic = "https://i.ytimg.com/vi/-/hqdefault.jpg".replace("-", videoItem.id);
                            }
                            videoItems.add(videoItem);
                        }
                    } catch (Exception ignored) {
                    }
                }

                // Navigation buttons record the browse endpoint's browseId in author and its
                // params in link. Both are required, or the button is dropped.
                jsonObject = item.getAsJsonObject("musicNavigationButtonRenderer");
                if (jsonObject != null) {
                    NavigationButton navigationButton = new NavigationButton();
                    try {
                        String browseId = jsonObject.getAsJsonObject("clickCommand").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                        String params = jsonObject.getAsJsonObject("clickCommand").getAsJsonObject("browseEndpoint").get("params").getAsString();
                        navigationButton.author = browseId;
                        navigationButton.link = params;

                        // The title is the first run of buttonText; a missing value throws, and
                        // the catch skips the button.
                        navigationButton.title = jsonObject.getAsJsonObject("buttonText").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();

                        // Builds the stripe color as a hex string; the result is not used
                        long stripeColorValue = jsonObject.getAsJsonObject("solid").get("leftStripeColor").getAsLong();
                        // A button without solid.leftStripeColor also throws before it is added.
                        // The loop builds the hex string from the low byte upward, padding
                        // one-digit bytes. Example: 0x0A0B gives "0b", then "0a" prepended, for
                        // "0a0b".
                        String strStripeColor = "";
                        while (stripeColorValue != 0) {
                            String hex = Long.toString(stripeColorValue & 0xff, 16);
                            if ((hex.length() & 1) == 1)
                                hex = "0" + hex;
                            strStripeColor = hex + strStripeColor;
                            stripeColorValue = stripeColorValue >> 8;
                        }

                        navigationButtons.add(navigationButton);
                    } catch (Exception ignored) {
                    }

                }

                VideoItem videoItem;
                // List-style rows are always treated as videos; the id comes from playlistItemData
                // and the title from the first run of the first flex column.
                jsonObject = item.getAsJsonObject("musicResponsiveListItemRenderer");
                if (jsonObject != null) {
                    videoItem = new VideoItem();
                    try {
                        JsonArray columns;
                        videoItem.id = jsonObject.getAsJsonObject("playlistItemData").get("videoId").getAsString();
                        videoItem.title = jsonObject.getAsJsonArray("flexColumns").get(0).getAsJsonObject().getAsJsonObject("musicResponsiveListItemFlexColumnRenderer").getAsJsonObject("text").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
                        try {
                            // The second flex column supplies the author, using the same first
                            // artist or user-channel run rule as two-row items.
                            columns = jsonObject.getAsJsonArray("flexColumns").get(1).getAsJsonObject().getAsJsonObject("musicResponsiveListItemFlexColumnRenderer").getAsJsonObject("text").getAsJsonArray("runs");
                            for (JsonElement column : columns) {
                                // The renderer variable is reused here for each run; the next item
                                // reassigns it before it is read again.
                                renderer = (JsonObject) column;
                                if (!renderer.has("navigationEndpoint")) {
                                    continue;
                                }
                                String author = renderer.get("text").getAsString();
                                String channelId = renderer.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                                String pageType = renderer.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs").getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                                videoItem.author = author;
                                if (TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_ARTIST") || TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_USER_CHANNEL")) {
                                    videoItem.authorId = channelId;
                                    videoItem.authorType = pageType;
                                    break;
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            // Duration text comes from the first run of the first fixed column;
                            // when missing, time stays unset and the row is still kept.
                            videoItem.time = jsonObject.getAsJsonArray("fixedColumns").get(0).getAsJsonObject().getAsJsonObject("musicResponsiveListItemFixedColumnRenderer").getAsJsonObject("text").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
                        } catch (Exception ignored) {
                        }
                        videoItem.isMv = 1;
                        try {
                            JsonObject thumbnailOwner = jsonObject.getAsJsonObject("thumbnailRenderer");
                            if (thumbnailOwner == null) {
                                thumbnailOwner = jsonObject.getAsJsonObject("thumbnail");
                            }
                            // The thumbnail lookup mirrors the two-row branch: thumbnailRenderer
                            // is preferred, then thumbnail, and the last listed URL is taken.
                            columns = thumbnailOwner.getAsJsonObject("musicThumbnailRenderer").getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                            videoItem.pic = columns.get(columns.size() - 1).getAsJsonObject().get("url").getAsString();
                        } catch (Exception e) {
                            // The fallback URL uses the id already read from playlistItemData, so
                            // it is never built from an empty id in this branch.
                            videoItem.pic = "https://i.ytimg.com/vi/-/hqdefault.jpg".replace("-", videoItem.id);
                        }

                        videoItems.add(videoItem);
                    } catch (Exception ignored) {

                    }
                }
            }
            // Empty groups are not stored, so a shelf whose items all failed adds no key to any
            // map.
            if (videoItems.size() > 0) {
                videoItemGroupMap.put(header, videoItems);
            }
            if (navigationButtons.size() > 0) {
                navigationButtonGroupMap.put(header, navigationButtons);
            }
            if (albumItems.size() > 0) {
                albumItemGroupMap.put(header, albumItems);
            }
        }

        @Override
        public Object convert(Object value) throws IOException {
            // Reads the whole response body into a string before parsing it into a JsonObject
            // tree.
            String rawContent = ((ResponseBody) value).string();
            BrowseResult result = new BrowseResult();
            JsonObject jsonObject = StringUtils.parseJsonObject(rawContent), tabs = null;
            // Only the video map is a LinkedHashMap, so song groups keep shelf order; album and
            // button groups use HashMap, which does not keep insertion order.
            LinkedHashMap<YoutubeHeader, List<VideoItem>> videoItemGroupMap = new LinkedHashMap<>();
            Map<YoutubeHeader, List<AlbumItem>> albumItemGroupMap = new HashMap<>();
            Map<YoutubeHeader, List<NavigationButton>> navigationButtonGroupMap = new HashMap<>();
            try {
                jsonObject.getAsJsonObject("responseContext").get("visitorData").getAsString();
            } catch (Exception ignored) {

            }


            // A first browse page has contents.singleColumnBrowseResultsRenderer; a continuation
            // page has continuationContents. Both blocks run, so a response with both merges their
            // shelves.
            JsonObject contents = jsonObject.getAsJsonObject("contents");
            if (contents != null) {
                tabs = contents.getAsJsonObject("singleColumnBrowseResultsRenderer");
                if (tabs != null) {
                    try {
                        // Only the first tab's section list is walked, and only entries holding
                        // musicCarouselShelfRenderer are parsed; other section kinds are skipped.
                        tabs = tabs.getAsJsonArray("tabs").get(0).getAsJsonObject().getAsJsonObject("tabRenderer").getAsJsonObject("content").getAsJsonObject("sectionListRenderer");
                        for (JsonElement shelf : tabs.getAsJsonArray("contents")) {
                            JsonObject shelfRenderer = ((JsonObject) shelf).getAsJsonObject("musicCarouselShelfRenderer");
                            if (shelfRenderer != null) {
                                // An exception from parseShelf leaves this try, which skips the
                                // remaining shelves and the continuation token of this section.
                                parseShelf(jsonObject, shelfRenderer, albumItemGroupMap, videoItemGroupMap, navigationButtonGroupMap);
                            }
                        }
                        JsonArray continuations = tabs.getAsJsonArray("continuations");
                        if (continuations != null) {
                            // The token comes from the first continuations entry; a
                            // continuation-page token read later overwrites it.
                            result.continuation = continuations.get(0).getAsJsonObject().getAsJsonObject("nextContinuationData").get("continuation").getAsString();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            if (jsonObject.getAsJsonObject("continuationContents") != null) {
                // Continuation pages are parsed the same way as the first page, using
                // sectionListContinuation instead of the tab's sectionListRenderer.
                tabs = jsonObject.getAsJsonObject("continuationContents").getAsJsonObject("sectionListContinuation");
                if (tabs != null) {
                    try {
                        for (JsonElement shelf : tabs.getAsJsonArray("contents")) {
                            JsonObject shelfRenderer = ((JsonObject) shelf).getAsJsonObject("musicCarouselShelfRenderer");
                            if (shelfRenderer != null) {
                                parseShelf(jsonObject, shelfRenderer, albumItemGroupMap, videoItemGroupMap, navigationButtonGroupMap);
                            }
                        }
                        JsonArray continuations = tabs.getAsJsonArray("continuations");
                        if (continuations != null) {
                            result.continuation = continuations.get(0).getAsJsonObject().getAsJsonObject("nextContinuationData").get("continuation").getAsString();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            // The maps are assigned even when empty, so the result's group fields are non-null
            // after convert returns.
            result.groupedSongs = videoItemGroupMap;
            result.groupedSongLists = navigationButtonGroupMap;
            result.groupedAlbums = albumItemGroupMap;
            return result;
        }
    }
}
