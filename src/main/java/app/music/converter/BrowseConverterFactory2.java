/*
 * Plugs into Retrofit to turn JSON browse responses into a BrowsePage and to write BrowsePage
 * request bodies as JSON. The factory checks the raw target type, and only BrowsePage gets a
 * converter. The response converter walks contents, then singleColumnBrowseResultsRenderer, then
 * the first tab's sectionListRenderer sections. For each carousel shelf it builds a YoutubeHeader
 * and sorts the shelf's items into songs, playlist tracks or singers. It returns the lists grouped
 * by header in two maps. The request converter serializes the value through the Gson TypeAdapter
 * picked by the factory.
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
import com.jalretra.youtube.entity.Singer;
import com.jalretra.youtube.entity.YoutubeHeader;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import app.util2.StringUtils;
import app.youtube.model.BrowsePage;
import app.youtube.model.VideoItem;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A Retrofit converter factory that claims only BrowsePage types. Returning null for every other
 * type lets Retrofit fall through to the next registered factory.
 */
public class BrowseConverterFactory2 extends Converter.Factory {

    /**
     * Shared Gson instance, used to look up TypeAdapters for both converters and to create the
     * JsonWriter for request bodies.
     */
    public final Gson gson;

    /**
     * Fails fast with a NullPointerException carrying the message "gson == null", so a missing
     * Gson surfaces when Retrofit is built and not on the first request.
     */
    public BrowseConverterFactory2(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Compares the raw class, so a parameterized or subclass type is not matched; only a type
        // whose raw class is exactly BrowsePage gets a converter.
        Class c = TypeToken.get(type).getRawType();

        if (c == BrowsePage.class) {
            // The adapter comes from the full Type, not the raw class, so generic information is
            // kept for serialization.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonRequestBodyConverter<>(gson, adapter);
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // Same exact-class check as for requests; any other response type is left to later
        // factories by returning null.
        Class c = TypeToken.get(type).getRawType();
        if (c == BrowsePage.class) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new BrowseResponseConverter<>(gson, adapter);
        }
        return null;
    }

    /**
     * Non-static inner class, so each converter instance is tied to the enclosing factory
     * instance. It builds BrowsePage by walking the JSON tree by hand instead of binding it
     * through Gson.
     */
    public class BrowseResponseConverter<T> implements Converter<ResponseBody, BrowsePage> {

        /**
         * The Gson and adapter arguments are accepted to match the factory call, but they are not
         * stored; convert does not use them.
         */
        public BrowseResponseConverter(Gson gson, TypeAdapter<T> tTypeAdapter) {
        }

        @Override
        public BrowsePage convert(ResponseBody value) throws IOException {
            // Reads the whole body into one string before parsing, so the full response is held in
            // memory at once.
            String response = value.string();
            BrowsePage browsePage = new BrowsePage();
            JsonObject jsonObject = StringUtils.parseJsonObject(response);
            // A LinkedHashMap keeps song shelves in the order they appear in the response. The
            // singer map is a plain HashMap, so its iteration order is not tied to shelf order.
            LinkedHashMap<YoutubeHeader, List<VideoItem>> groupedSongs = new LinkedHashMap<>();
            HashMap<YoutubeHeader, List<Singer>> groupedSingers = new HashMap<>();
            JsonObject contentsObject = jsonObject.getAsJsonObject("contents");
            // When contents or singleColumnBrowseResultsRenderer is missing, both maps stay empty
            // and an empty BrowsePage is still returned rather than an error.
            if (contentsObject != null) {
                JsonObject singleColumnBrowseResultsRendererObject = contentsObject.getAsJsonObject("singleColumnBrowseResultsRenderer");
                if (singleColumnBrowseResultsRendererObject != null) {
                    JsonArray tabsArray = singleColumnBrowseResultsRendererObject.getAsJsonArray("tabs");
                    // Only the first tab is read. A missing tabs array, an empty tabs array or a
                    // missing sectionListRenderer throws out of convert, because these steps sit
                    // outside any try block.
                    JsonObject tabRendererObject = tabsArray.get(0).getAsJsonObject().getAsJsonObject("tabRenderer");
                    JsonObject sectionListRendererObject = tabRendererObject.getAsJsonObject("content")
                            .getAsJsonObject("sectionListRenderer");
                    JsonArray sectionArray = sectionListRendererObject.getAsJsonArray("contents");
                    // The raw cast treats every section element as a JsonObject. A non-object
                    // element throws ClassCastException while iterating. Sections without a
                    // musicCarouselShelfRenderer are skipped silently.
                    for (JsonObject keyObj : (Iterable<JsonObject>) (Iterable) sectionArray) {
                        JsonObject musicCarouselArr = keyObj.getAsJsonObject("musicCarouselShelfRenderer");
                        if (musicCarouselArr != null) {
                            JsonObject headerObj = musicCarouselArr.getAsJsonObject("header");
                            // One header object per shelf. It serves as the map key for every list
                            // this shelf produces, so its fields must be filled in before the puts
                            // at the end of the shelf.
                            YoutubeHeader youtubeHeader = new YoutubeHeader();
                            if (headerObj != null) {
                                JsonObject basicHeaderRendererObj = headerObj.getAsJsonObject("musicCarouselShelfBasicHeaderRenderer");
                                // Once the header exists, its title, runs and first run must be
                                // present. A header without musicCarouselShelfBasicHeaderRenderer
                                // or title throws here, since this path has no try.
                                JsonObject titleObj = basicHeaderRendererObj.getAsJsonObject("title");
                                JsonArray runsArr = titleObj.getAsJsonArray("runs");
                                JsonObject run0Obj = runsArr.get(0).getAsJsonObject();
                                youtubeHeader.title = run0Obj.get("text").getAsString();
                                JsonObject navigationEndpoint = run0Obj.getAsJsonObject("navigationEndpoint");
                                if(navigationEndpoint != null) {
                                    // browseId is required whenever a navigationEndpoint exists,
                                    // while params and pageType are optional. A missing key gives
                                    // null from get, and the resulting NullPointerException is
                                    // swallowed, so that field simply stays unset.
                                    youtubeHeader.browseId = navigationEndpoint.getAsJsonObject("browseEndpoint")
                                            .get("browseId").getAsString();
                                    try {
                                        youtubeHeader.params = navigationEndpoint.getAsJsonObject("browseEndpoint").get("params").getAsString();
                                    } catch (Exception ignore) {
                                    }
                                    try {
                                        youtubeHeader.pageType = navigationEndpoint.getAsJsonObject("browseEndpoint")
                                                .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                                .getAsJsonObject("browseEndpointContextMusicConfig")
                                                .get("pageType").getAsString();
                                    } catch (Exception ignore) {
                                    }
                                }
                            }
                            // Runs after the header block, so when a shelf has both a header and a
                            // top-level title, the title's text, browseId, params and pageType
                            // replace the header's values. For example, a header run "A" followed
                            // by a title run "B" leaves youtubeHeader.title as "B".
                            JsonObject titleObject1 = musicCarouselArr.getAsJsonObject("title");
                            if (titleObject1 != null) {
                                JsonObject run0ObjectTemp = titleObject1.getAsJsonArray("runs").get(0)
                                        .getAsJsonObject();
                                youtubeHeader.title = run0ObjectTemp.get("text").getAsString();
                                JsonObject navigationEndpoint = run0ObjectTemp.getAsJsonObject("navigationEndpoint");
                                if(navigationEndpoint != null) {
                                    youtubeHeader.browseId = navigationEndpoint.getAsJsonObject("browseEndpoint")
                                            .get("browseId").getAsString();
                                    try {
                                        youtubeHeader.params = navigationEndpoint.getAsJsonObject("browseEndpoint").get("params").getAsString();
                                    } catch (Exception ignore) {
                                    }
                                    try {
                                        youtubeHeader.pageType = navigationEndpoint.getAsJsonObject("browseEndpoint")
                                                .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                                .getAsJsonObject("browseEndpointContextMusicConfig")
                                                .get("pageType").getAsString();
                                    } catch (Exception ignore) {
                                    }
                                }
                            }
                            JsonArray contentsArr = musicCarouselArr.getAsJsonArray("contents");
                            Iterator<JsonElement> iterator = contentsArr.iterator();
                            // Three separate lists per shelf: two-row items go to songList,
                            // playlist list items go to videoList, and artist or channel list
                            // items go to singerList.
                            List<Singer> singerList = new ArrayList<>();
                            List<VideoItem> songList = new ArrayList<>();
                            List<VideoItem> videoList = new ArrayList<>();
                            while (iterator.hasNext()) {
                                // Each carousel entry is cast directly to JsonObject. One entry
                                // may carry both a two-row and a list-item renderer, and both are
                                // then processed.
                                JsonObject jsonObject1 = (JsonObject) iterator.next();
                                JsonObject musicTwoRowObj = jsonObject1.getAsJsonObject("musicTwoRowItemRenderer");
                                // a broken two-row item is skipped, the list-item renderer below is still checked
                                twoRowItem:
                                if (musicTwoRowObj != null) {
                                    VideoItem item = new VideoItem();
                                    try {
                                        // Both the video id and the title are required. Without
                                        // either one, the labelled break drops this two-row item
                                        // before anything is added to songList.
                                        item.id = musicTwoRowObj.getAsJsonObject("navigationEndpoint")
                                                .getAsJsonObject("watchEndpoint").get("videoId").getAsString();
                                        item.title = musicTwoRowObj.getAsJsonObject("title").getAsJsonArray("runs")
                                                .get(0).getAsJsonObject().get("text").getAsString();
                                    } catch (Exception e1) {
                                        break twoRowItem;
                                    }
                                    try {
                                        JsonObject subtitleObj = musicTwoRowObj.getAsJsonObject("subtitle");
                                        // Scans the subtitle runs that have a navigationEndpoint.
                                        // Each such run overwrites author, and the scan stops at
                                        // the first artist or user-channel run. With runs album
                                        // "X" and then artist "Y", author ends as "Y" with
                                        // authorId and authorType set. With no artist run, author
                                        // keeps the last linked run's text and authorId stays
                                        // unset. A linked run that lacks pageType throws, and the
                                        // catch ends the scan with whatever author was set by
                                        // then.
                                        for (JsonObject jsonObject2 : (Iterable<JsonObject>) (Iterable) subtitleObj.getAsJsonArray("runs")) {
                                            if (jsonObject2.has("navigationEndpoint")) {
                                                String subTitle = jsonObject2.get("text").getAsString();
                                                String authorId = jsonObject2.getAsJsonObject("navigationEndpoint")
                                                        .getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                                                String pageType = jsonObject2.getAsJsonObject("navigationEndpoint")
                                                        .getAsJsonObject("browseEndpoint")
                                                        .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                                        .getAsJsonObject("browseEndpointContextMusicConfig")
                                                        .get("pageType").getAsString();
                                                item.author = subTitle;
                                                // keep looking until a run links to an artist or user channel
                                                if (!TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_ARTIST") && !TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_USER_CHANNEL")) {
                                                    continue;
                                                }
                                                item.authorId = authorId;
                                                item.authorType = pageType;
                                                break;
                                            }
                                        }
                                    } catch (Exception ignore) {
                                    }
                                    // Every parsed two-row item is flagged with isMv = 1, whatever
                                    // its actual content type.
                                    item.isMv = 1;
                                    try {
                                        // Prefers thumbnailRenderer and falls back to thumbnail.
                                        // The last entry of the thumbnails array is taken: with
                                        // three thumbnails, index 2 is used. An empty array makes
                                        // get(-1) throw, which leads to the fallback below.
                                        JsonObject thumbnailRendererObject = musicTwoRowObj.getAsJsonObject("thumbnailRenderer");
                                        if (thumbnailRendererObject == null) {
                                            thumbnailRendererObject = musicTwoRowObj.getAsJsonObject("thumbnail");
                                        }
                                        JsonObject thumbnailPartJsonObject = thumbnailRendererObject.getAsJsonObject("musicThumbnailRenderer");
                                        JsonObject thumbnailJsonObject = thumbnailPartJsonObject.getAsJsonObject("thumbnail");
                                        JsonArray thumbnailsJsonArray = thumbnailJsonObject.getAsJsonArray("thumbnails");
                                        item.pic = thumbnailsJsonArray.get(thumbnailsJsonArray.size() - 1).getAsJsonObject()
                                                .get("url").getAsString();
                                    } catch (Exception e1) {
                                        // The fallback fills item.id into a fixed image URL
                                        // template by replacing its single hyphen placeholder, so
                                        // each item with an id still has a picture URL.
                                        item.pic = "https://i.ytimg.com/vi/-/hqdefault.jpg".replace("-", item.id);
                                    }
                                    songList.add(item);
                                }
                                JsonObject musicResponsiveListItem = jsonObject1.getAsJsonObject("musicResponsiveListItemRenderer");
                                if (musicResponsiveListItem != null) {
                                    // playlist shelves hold songs, other shelves hold artists
                                    if (TextUtils.equals("MUSIC_PAGE_TYPE_PLAYLIST", youtubeHeader.pageType)) {
                                        VideoItem item = new VideoItem();
                                        try {
                                            JsonObject playListItemData = musicResponsiveListItem.getAsJsonObject("playlistItemData");
                                            // The video id comes from playlistItemData and the
                                            // title from the first flex column's first run. If
                                            // either is missing, continue moves on to the next
                                            // carousel entry and skips the singer branch too.
                                            item.id = playListItemData.get("videoId").getAsString();
                                            item.title = musicResponsiveListItem.getAsJsonArray("flexColumns").get(0)
                                                    .getAsJsonObject().getAsJsonObject("musicResponsiveListItemFlexColumnRenderer")
                                                    .getAsJsonObject("text").getAsJsonArray("runs").get(0)
                                                    .getAsJsonObject().get("text").getAsString();
                                        } catch (Exception e1) {
                                            continue;
                                        }
                                        try {
                                            // The second flex column holds the author runs. They
                                            // are scanned with the same rules as the two-row
                                            // subtitle, so the first artist or user-channel run
                                            // sets authorId and authorType.
                                            JsonObject primarySubContent = musicResponsiveListItem.getAsJsonArray("flexColumns").get(1).getAsJsonObject();
                                            for (JsonObject jsonObject2 : (Iterable<JsonObject>) (Iterable) primarySubContent.getAsJsonObject("musicResponsiveListItemFlexColumnRenderer").getAsJsonObject("text").getAsJsonArray("runs")) {
                                                if (jsonObject2.has("navigationEndpoint")) {
                                                    String subTitle = jsonObject2.get("text").getAsString();
                                                    String authorId = jsonObject2.getAsJsonObject("navigationEndpoint")
                                                            .getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                                                    String pageType = jsonObject2.getAsJsonObject("navigationEndpoint")
                                                            .getAsJsonObject("browseEndpoint")
                                                            .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                                            .getAsJsonObject("browseEndpointContextMusicConfig")
                                                            .get("pageType").getAsString();
                                                    item.author = subTitle;
                                                    if (!TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_ARTIST") && !TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_USER_CHANNEL")) {
                                                        continue;
                                                    }
                                                    item.authorId = authorId;
                                                    item.authorType = pageType;
                                                    break;
                                                }
                                            }
                                        } catch (Exception ignore) {
                                        }
                                        try {
                                            // The duration text comes from the first fixed
                                            // column's first run. If it is missing, time stays
                                            // unset and the track is still kept.
                                            JsonObject primarySubContent = musicResponsiveListItem.getAsJsonArray("fixedColumns").get(0).getAsJsonObject();
                                            item.time = primarySubContent.getAsJsonObject("musicResponsiveListItemFixedColumnRenderer").getAsJsonObject("text").getAsJsonArray("runs").get(0)
                                                    .getAsJsonObject().get("text").getAsString();
                                        } catch (Exception ignore) {
                                        }
                                        // Playlist tracks get the same isMv flag as two-row items,
                                        // and the same last-thumbnail rule with the id-based
                                        // fallback.
                                        item.isMv = 1;
                                        try {
                                            JsonObject thumbnailRendererObject = musicResponsiveListItem.getAsJsonObject("thumbnailRenderer");
                                            if (thumbnailRendererObject == null) {
                                                thumbnailRendererObject = musicResponsiveListItem.getAsJsonObject("thumbnail");
                                            }
                                            JsonObject thumbnailPartJsonObject = thumbnailRendererObject.getAsJsonObject("musicThumbnailRenderer");
                                            JsonObject thumbnailJsonObject = thumbnailPartJsonObject.getAsJsonObject("thumbnail");
                                            JsonArray thumbnailsJsonArray = thumbnailJsonObject.getAsJsonArray("thumbnails");
                                            item.pic = thumbnailsJsonArray.get(thumbnailsJsonArray.size() - 1).getAsJsonObject()
                                                    .get("url").getAsString();
                                        } catch (Exception e1) {
                                            item.pic = "https://i.ytimg.com/vi/-/hqdefault.jpg".replace("-", item.id);
                                        }
                                        videoList.add(item);
                                    } else {
                                        // A singer needs a browseId, an artist or user-channel
                                        // pageType and a name. Failing any of these ends with
                                        // continue, so no partial Singer is added.
                                        Singer singer = new Singer();
                                        // The intro field is set to the marker FROM_YOUTUBE, and
                                        // nickname holds the pageType string rather than a display
                                        // name.
                                        singer.intro = "FROM_YOUTUBE";
                                        try {
                                            singer.setSingerId(musicResponsiveListItem.getAsJsonObject("navigationEndpoint")
                                                    .getAsJsonObject("browseEndpoint").get("browseId").getAsString());
                                            String pageType = musicResponsiveListItem.getAsJsonObject("navigationEndpoint")
                                                    .getAsJsonObject("browseEndpoint")
                                                    .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                                    .getAsJsonObject("browseEndpointContextMusicConfig")
                                                    .get("pageType").getAsString();
                                            if (TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_ARTIST") || TextUtils.equals(pageType, "MUSIC_PAGE_TYPE_USER_CHANNEL")) {
                                                singer.nickname = pageType;
                                            } else {
                                                // A list item whose page type is neither artist nor
                                                // user channel is skipped. This continue advances
                                                // the carousel-entry while loop.
                                                continue;
                                            }
                                            singer.setName(musicResponsiveListItem.getAsJsonArray("flexColumns").get(0).getAsJsonObject()
                                                    .getAsJsonObject("musicResponsiveListItemFlexColumnRenderer")
                                                    .getAsJsonObject("text").getAsJsonArray("runs").get(0)
                                                    .getAsJsonObject().get("text").getAsString());
                                        } catch (Exception e1) {
                                            continue;
                                        }
                                        try {
                                            // Same thumbnail lookup as for songs, but with no
                                            // fallback: if no thumbnail is found, picUrl stays
                                            // unset and the singer is still added.
                                            JsonObject thumbnailRendererObject = musicResponsiveListItem.getAsJsonObject("thumbnailRenderer");
                                            if (thumbnailRendererObject == null) {
                                                thumbnailRendererObject = musicResponsiveListItem.getAsJsonObject("thumbnail");
                                            }
                                            JsonObject thumbnailPartJsonObject = thumbnailRendererObject.getAsJsonObject("musicThumbnailRenderer");
                                            JsonObject thumbnailJsonObject = thumbnailPartJsonObject.getAsJsonObject("thumbnail");
                                            JsonArray thumbnailsJsonArray = thumbnailJsonObject.getAsJsonArray("thumbnails");
                                            singer.setPicUrl(thumbnailsJsonArray.get(thumbnailsJsonArray.size() - 1).getAsJsonObject()
                                                    .get("url").getAsString());
                                        } catch (Exception ignore) {
                                        }
                                        singerList.add(singer);
                                    }
                                }
                            }
                            // Only non-empty lists are stored, so every key in both maps maps to
                            // at least one item. Shelves that yield nothing leave no entry.
                            if (songList.size() > 0) {
                                groupedSongs.put(youtubeHeader, songList);
                            }
                            if (videoList.size() > 0) {
                                groupedSongs.put(youtubeHeader, videoList);
                            }
                            if (singerList.size() > 0) {
                                groupedSingers.put(youtubeHeader, singerList);
                            }
                        }
                    }
                }
            }
            // The maps are assigned even when empty, so callers get non-null maps whenever convert
            // returns normally.
            browsePage.groupedSongs = groupedSongs;
            browsePage.groupedSingers = groupedSingers;
            return browsePage;
        }
    }

    /**
     * Standard Gson-backed request body converter: the factory supplies the TypeAdapter for the
     * declared parameter type, and this class writes values with it.
     */
    public static class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

        /**
         * Content type sent with every request body. Its charset matches the UTF-8 writer used in
         * convert.
         */
        public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Writes into an in-memory okio Buffer, so the JSON bytes are fully produced before
            // the RequestBody is created.
            Buffer buffer = new Buffer();
            // The writer encodes in UTF-8 to match the charset declared in MEDIA_TYPE. A different
            // charset here would send bytes that disagree with the header.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            // Writing and closing are handed to StringUtils.writeJsonAndClose, and the ByteString
            // it returns becomes the request body under MEDIA_TYPE.
            ByteString content = StringUtils.writeJsonAndClose(adapter, jsonWriter, value, buffer);
            return RequestBody.create(MEDIA_TYPE, content);
        }
    }


}
