/*
 * Turns a JSON browse-page response into a BrowseResponse4 whose three maps group album-style
 * items, artists and songs under the shelf header they appeared in, and writes BrowseResponse4
 * request bodies through the Gson adapter. Retrofit asks the factory for a converter per type, and
 * both factory methods return null for any other raw type so later factories get the call. The
 * response converter reads the body once as a string, fills visitorData and cover from top-level
 * objects, then walks the first tab's section list and passes every shelf to parseShelf, which
 * writes into the three maps that convert created and finally assigns to the result. Most missing
 * fields are caught by try/catch and simply leave the field unset.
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

import app.util2.StringUtils;
import app.youtube.model.AlbumItem;
import app.youtube.model.BrowseResponse4;
import app.youtube.model.VideoItem;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class BrowseConverterFactory4 extends Converter.Factory {
    /**
     * Shared by both converters: the request side uses it for adapter lookup and JsonWriter
     * settings.
     */
    public final Gson gson;
    public BrowseConverterFactory4(Gson gson) {
        // Failing here at construction surfaces a null Gson immediately rather than on the first
        // request.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }
    /**
     * Returning null tells Retrofit this factory does not handle the type, so a String or any
     * other parameter type is passed on to the next registered factory.
     */
    public @Override Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (TypeToken.get(type).getRawType() != BrowseResponse4.class)
            return null;
        // The adapter is looked up for the full generic type, not just the raw class that was
        // checked above.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new BrowseRequestConverter<>(gson, adapter);
    }
    /**
     * Static, so it holds no reference to the factory and needs only the Gson and adapter it is
     * given.
     */
    public static class BrowseRequestConverter<T> implements Converter<Object, RequestBody> {
        public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public BrowseRequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }
        /**
         * Builds the body entirely in memory: JSON text goes through the writer chain into an okio
         * Buffer, and the ByteString returned by the helper becomes the content under the JSON
         * media type.
         */
        public @Override RequestBody convert(Object param) throws IOException {
            Buffer buffer = new Buffer();
            // Encoding the writer as UTF-8 keeps the bytes consistent with the charset declared in
            // MEDIA_TYPE.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            ByteString content = StringUtils.writeJsonAndClose(adapter, jsonWriter, param, buffer);
            return RequestBody.create(MEDIA_TYPE, content);
        }
    }
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Same gate as the request side, so only BrowseResponse4 return types get this converter.
        if (TypeToken.get(type).getRawType() != BrowseResponse4.class)
            return null;
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new BrowseResponseConverter<>(gson, adapter);
    }
    /**
     * Inner class so its convert can call the instance method parseShelf; it reads the JSON tree
     * by hand with JsonObject lookups rather than binding through a TypeAdapter.
     */
    public class BrowseResponseConverter<T2> implements Converter<ResponseBody, BrowseResponse4> {
        public BrowseResponseConverter(Gson gson, TypeAdapter<T2> adapter) {
        }
        public @Override BrowseResponse4 convert(ResponseBody param) throws IOException {
            // string() reads the whole body, which can be consumed only once.
            String json = param.string();
            BrowseResponse4 res = new BrowseResponse4();
            HashMap<YoutubeHeader, List<AlbumItem>> alllist = new HashMap<>();
            HashMap<YoutubeHeader, List<VideoItem>> allSonglist = new HashMap<>();
            HashMap<YoutubeHeader, List<Singer>> allArtists = new HashMap<>();
            JsonObject root = StringUtils.parseJsonObject(json);
            // visitorData is optional: a missing object makes getAsJsonObject return null, the
            // chained call throws, and the catch leaves the field unset.
            try {
                res.visitorData = root.getAsJsonObject("responseContext").get("visitorData").getAsString();
            }catch (Exception e) {

            }
            try {
                // getAsJsonObject returns null for an absent member, so the null check switches to
                // the "thumbnail" spelling of the same object.
                JsonObject thumbnailRenderer = root.getAsJsonObject("header").getAsJsonObject("thumbnailRenderer");
                if (thumbnailRenderer == null) {
                    thumbnailRenderer = root.getAsJsonObject("header").getAsJsonObject("thumbnail");
                }
                JsonArray array = thumbnailRenderer.getAsJsonObject("musicThumbnailRenderer").getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                // Takes the last entry of the thumbnails array, e.g. index 2 when there are three;
                // an empty array throws and moves to the second layout below.
                res.cover = array.get(array.size()-1).getAsJsonObject().get("url").getAsString();
            } catch (Exception e) {
                try {
                    // Second layout nests the same thumbnail structure under
                    // musicImmersiveHeaderRenderer; if it also fails, cover stays unset.
                    JsonObject thumbnailRenderer = root.getAsJsonObject("header").getAsJsonObject("musicImmersiveHeaderRenderer").getAsJsonObject("thumbnailRenderer");
                    if (thumbnailRenderer == null) {
                        thumbnailRenderer = root.getAsJsonObject("header").getAsJsonObject("musicImmersiveHeaderRenderer").getAsJsonObject("thumbnail");
                    }
                    JsonArray array = thumbnailRenderer.getAsJsonObject("musicThumbnailRenderer").getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                    res.cover = array.get(array.size()-1).getAsJsonObject().get("url").getAsString();
                } catch (Exception e2) {

                }
            }
            // Without contents the three maps remain empty but are still assigned to the result
            // below.
            JsonObject contents = root.getAsJsonObject("contents");
            if (contents != null) {
                JsonObject singleColumnBrowseResultsRenderer = contents.getAsJsonObject("singleColumnBrowseResultsRenderer");
                if (singleColumnBrowseResultsRenderer != null) {
                    JsonArray tabs = singleColumnBrowseResultsRenderer.getAsJsonArray("tabs");
                    // Only the first tab is read; these lookups are outside any try, so a missing
                    // tabs array or tab path makes the exception propagate out of convert.
                    for (JsonElement je : tabs.get(0).getAsJsonObject().getAsJsonObject("tabRenderer")
                            .getAsJsonObject("content").getAsJsonObject("sectionListRenderer")
                            .getAsJsonArray("contents")) {
                        // Each section element is checked for both shelf kinds independently, so
                        // an element carrying both is parsed twice into the same maps.
                        JsonObject shelf = je.getAsJsonObject().getAsJsonObject("musicShelfRenderer");
                        if (shelf != null) {
                            parseShelf(root, shelf, alllist, allSonglist, allArtists);
                        }
                        shelf = je.getAsJsonObject().getAsJsonObject("musicCarouselShelfRenderer");
                        if (shelf != null) {
                            parseShelf(root, shelf, alllist, allSonglist, allArtists);
                        }
                    }
                }
            }

            // The maps are assigned even when empty, so the result's grouped fields are non-null
            // after a successful convert.
            res.groupedSongs = allSonglist;
            res.groupedSongLists = alllist;
            res.groupedSingers = allArtists;

            return res;
        }
        /**
         * Handles two shelf shapes that share one YoutubeHeader: a shelf with a header object
         * holds two-row items split into albums and artists, and a shelf with a title object holds
         * list rows that become songs. Each block fills the header's title, browseId and optional
         * params before storing its list under that header.
         */
        public final void parseShelf(JsonObject root, JsonObject shelf, Map<YoutubeHeader, List<AlbumItem>> alllist, Map<YoutubeHeader, List<VideoItem>> allSonglist, Map<YoutubeHeader, List<Singer>> allArtists) {
            JsonObject header = shelf.getAsJsonObject("header");
            YoutubeHeader youtubeHeader = new YoutubeHeader();
            if (header != null) {
                // Not inside a try: a header without this renderer/title/runs path makes the
                // exception leave parseShelf and convert.
                JsonObject jsonObject = header.getAsJsonObject("musicCarouselShelfBasicHeaderRenderer").getAsJsonObject("title").getAsJsonArray("runs").get(0).getAsJsonObject();
                youtubeHeader.title = jsonObject.get("text").getAsString();
                JsonObject navigationEndpoint = jsonObject.getAsJsonObject("navigationEndpoint");
                // The endpoint is optional, but once present its browseId is required; only params
                // is allowed to be missing.
                if (navigationEndpoint != null) {
                    youtubeHeader.browseId = navigationEndpoint.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                    try {
                        youtubeHeader.params = navigationEndpoint.getAsJsonObject("browseEndpoint").get("params").getAsString();
                    } catch (Exception e) {

                    }
                }
                JsonArray contents = shelf.getAsJsonArray("contents");
                Iterator<JsonElement> iterator = contents.iterator();
                // list collects album-style items and list1 collects artists, decided per item by
                // its page type.
                List<AlbumItem> list = new ArrayList<>();
                List<Singer> list1 = new ArrayList<>();
                while (iterator.hasNext()) {
                    JsonObject next = iterator.next().getAsJsonObject();
                    JsonObject musicTwoRowItemRenderer = next.getAsJsonObject("musicTwoRowItemRenderer");
                    if (musicTwoRowItemRenderer != null) {
                        AlbumItem albumItem = new AlbumItem();
                        Singer singer = new Singer();
                        singer.intro = "FROM_YOUTUBE";
                        boolean isArtist;
                        String artistsBrowseId;
                        // An item without a browse endpoint id is skipped entirely rather than
                        // added half-filled.
                        try {
                            artistsBrowseId = musicTwoRowItemRenderer.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                        } catch (Exception e) {
                            continue;
                        }
                        try {
                            String artistsPageType = musicTwoRowItemRenderer.getAsJsonObject("navigationEndpoint")
                                    .getAsJsonObject("browseEndpoint")
                                    .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                    .getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                            // The page type picks the target object: "MUSIC_PAGE_TYPE_ARTIST"
                            // fills the Singer (id from browseId, nickname set to the page type
                            // string), any other value fills the AlbumItem id.
                            isArtist = TextUtils.equals(artistsPageType, "MUSIC_PAGE_TYPE_ARTIST");
                            if (isArtist) {
                                singer.setSingerId(artistsBrowseId);
                                singer.nickname = artistsPageType;
                            } else {
                                albumItem.id = artistsBrowseId;
                            }
                            // The title is required as well; if it or the page type path is
                            // missing, the item is skipped via continue.
                            String title = musicTwoRowItemRenderer.getAsJsonObject("title").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
                            if (isArtist) {
                                singer.setName(title);
                            } else {
                                albumItem.title = title;
                            }
                        } catch (Exception e) {
                            continue;
                        }
                        try {
                            String subtitle = musicTwoRowItemRenderer.getAsJsonObject("subtitle").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
                        } catch (Exception e) {

                        }
                        try {
                            // Scans the subtitle runs and stops at the first one carrying a
                            // navigationEndpoint; subtitle and artistId are assigned before the
                            // page type lookup, so a run missing its page type config keeps those
                            // two values while artistPageType stays unset.
                            Iterator<JsonElement> iterator1 = musicTwoRowItemRenderer.getAsJsonObject("subtitle")
                                    .getAsJsonArray("runs").iterator();
                            while (iterator1.hasNext()) {
                                JsonObject jsonObject1 = iterator1.next().getAsJsonObject();
                                JsonObject subtitleNavigationEndpoint = jsonObject1.getAsJsonObject("navigationEndpoint");
                                if (subtitleNavigationEndpoint != null) {
                                    albumItem.subtitle = jsonObject1.get("text").getAsString();
                                    albumItem.artistId = subtitleNavigationEndpoint.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                                    albumItem.artistPageType = subtitleNavigationEndpoint.getAsJsonObject("browseEndpoint")
                                            .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                            .getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                                    break;
                                }
                            }
                        } catch (Exception e) {

                        }
                        try {
                            // Same thumbnail lookup as the page header: "thumbnailRenderer" first,
                            // then "thumbnail", taking the last entry; failure just leaves the
                            // picture unset.
                            JsonObject musicThumbnailRenderer = musicTwoRowItemRenderer.getAsJsonObject("thumbnailRenderer");
                            if (musicThumbnailRenderer == null) {
                                musicThumbnailRenderer = musicTwoRowItemRenderer.getAsJsonObject("thumbnail");
                            }
                            JsonArray array = musicThumbnailRenderer.getAsJsonObject("musicThumbnailRenderer").getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                            String artistsCover = array.get(array.size() - 1).getAsJsonObject().get("url").getAsString();
                            if (isArtist) {
                                singer.setPicUrl(artistsCover);
                            } else {
                                albumItem.pic = artistsCover;
                            }
                        } catch (Exception e) {

                        }
                        // Only items whose id and title both parsed reach this point.
                        if (isArtist) {
                            list1.add(singer);
                        } else {
                            list.add(albumItem);
                        }
                    }
                }
                // Album items take precedence: the artist list is stored only when no album-style
                // items were collected for this shelf.
                if (list.size() > 0) {
                    alllist.put(youtubeHeader, list);
                } else if (list1.size() > 0) {
                    allArtists.put(youtubeHeader, list1);
                }
            }
            // The same youtubeHeader object is reused here, so its title, browseId and params are
            // overwritten from the title runs.
            header = shelf.getAsJsonObject("title");
            if (header != null) {
                JsonObject jsonObject = header.getAsJsonArray("runs").get(0).getAsJsonObject();
                youtubeHeader.title = jsonObject.get("text").getAsString();
                JsonObject navigationEndpoint = jsonObject.getAsJsonObject("navigationEndpoint");
                if (navigationEndpoint != null) {
                    youtubeHeader.browseId = navigationEndpoint.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                    try {
                        youtubeHeader.params = navigationEndpoint.getAsJsonObject("browseEndpoint").get("params").getAsString();
                    } catch (Exception e) {

                    }
                }
                // contents is required here; a missing array throws out of parseShelf.
                JsonArray contents = shelf.getAsJsonArray("contents");
                Iterator<JsonElement> iterator = contents.iterator();
                List<VideoItem> songlist = new ArrayList<>();
                while (iterator.hasNext()) {
                    JsonObject next = iterator.next().getAsJsonObject();
                    JsonObject musicResponsiveListItemRenderer = next.getAsJsonObject("musicResponsiveListItemRenderer");
                    if (musicResponsiveListItemRenderer != null) {
                        VideoItem videoItem = new VideoItem();
                        // videoId and the first flex column's title are both required; if either
                        // is missing the row is skipped.
                        try {
                            String videoId = musicResponsiveListItemRenderer.getAsJsonObject("playlistItemData").get("videoId").getAsString();
                            videoItem.id = videoId;
                            String title = musicResponsiveListItemRenderer.getAsJsonArray("flexColumns").get(0).getAsJsonObject()
                                    .getAsJsonObject("musicResponsiveListItemFlexColumnRenderer").getAsJsonObject("text").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
                            videoItem.title = title;
                        } catch (Exception e) {
                            continue;
                        }
                        try {
                            // Walks the second flex column's runs: every linked run updates
                            // author, but the loop stops only on an artist or user-channel page
                            // type. E.g. runs [album link with "MUSIC_PAGE_TYPE_ALBUM", artist
                            // link with "MUSIC_PAGE_TYPE_ARTIST"] first set author to the album
                            // text, then to the artist text with authorId and authorType, then
                            // break.
                            JsonArray artistArray = musicResponsiveListItemRenderer.getAsJsonArray("flexColumns").get(1).getAsJsonObject()
                                    .getAsJsonObject("musicResponsiveListItemFlexColumnRenderer").getAsJsonObject("text").getAsJsonArray("runs");
                            Iterator<JsonElement> iterator1 = artistArray.iterator();
                            while (iterator1.hasNext()) {
                                JsonObject next1 = iterator1.next().getAsJsonObject();
                                if (next1.has("navigationEndpoint")) {
                                    String text = next1.get("text").getAsString();
                                    String artistName = next1.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                                    String pageType = next1.getAsJsonObject("navigationEndpoint")
                                            .getAsJsonObject("browseEndpoint")
                                            .getAsJsonObject("browseEndpointContextSupportedConfigs")
                                            .getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                                    videoItem.author = text;
                                    if (TextUtils.equals(pageType,"MUSIC_PAGE_TYPE_ARTIST")
                                    || TextUtils.equals(pageType,"MUSIC_PAGE_TYPE_USER_CHANNEL")) {
                                        videoItem.authorId = artistName;
                                        videoItem.authorType = pageType;
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Fall back to the artist runs of the page header
                            try {
                                // Entered for any exception in the block above, including one
                                // part-way through the runs, so author may already hold a value
                                // that this loop then overwrites.
                                JsonArray artistArray = root.getAsJsonObject("header").getAsJsonObject("musicDetailHeaderRenderer").getAsJsonObject("subtitle").getAsJsonArray("runs");
                                Iterator<JsonElement> iterator1 = artistArray.iterator();
                                while (iterator1.hasNext()) {
                                    JsonObject next1 = iterator1.next().getAsJsonObject();
                                    if (next1.has("navigationEndpoint")) {
                                        String text = next1.get("text").getAsString();
                                        videoItem.author = text;
                                        String artistName = next1.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                                        String pageType = next1.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs").getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                                        if (TextUtils.equals(pageType,"MUSIC_PAGE_TYPE_ARTIST")
                                                || TextUtils.equals(pageType,"MUSIC_PAGE_TYPE_USER_CHANNEL")) {
                                            videoItem.authorId = artistName;
                                            videoItem.authorType = pageType;
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e1) {
                            }
                        }
                        try {
                            // The first fixed column's first run text is stored as time; a missing
                            // column leaves it unset.
                            JsonObject fixedColumns = musicResponsiveListItemRenderer.getAsJsonArray("fixedColumns").get(0).getAsJsonObject()
                                    .getAsJsonObject("musicResponsiveListItemFixedColumnRenderer").getAsJsonObject("text").getAsJsonArray("runs").get(0).getAsJsonObject();
                            String text = fixedColumns.get("text").getAsString();
                            videoItem.time = text;
                        } catch (Exception e) {

                        }
                        // Set to 1 for every song row this loop produces.
                        videoItem.isMv = 1;
                        try {
                            // Same thumbnail fallback as the other lookups, taking the last
                            // thumbnails entry.
                            JsonObject musicThumbnailRenderer = musicResponsiveListItemRenderer.getAsJsonObject("thumbnailRenderer");
                            if (musicThumbnailRenderer == null)
                                musicThumbnailRenderer = musicResponsiveListItemRenderer.getAsJsonObject("thumbnail");
                            JsonArray array = musicThumbnailRenderer.getAsJsonObject("musicThumbnailRenderer").getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                            String artistsCover = array.get(array.size() - 1).getAsJsonObject().get("url").getAsString();
                            videoItem.pic = artistsCover;
                        } catch (Exception e) {
                            // When no thumbnail parses, the picture is built from a fixed template
                            // by replacing its single '-' with the video id, which is always set
                            // by this point.
                            videoItem.pic = "https://i.ytimg.com/vi/-/hqdefault.jpg".replace("-",videoItem.id);
                        }
                        songlist.add(videoItem);
                    }
                }
                // Empty song lists are not stored, so a title-only shelf with no parsable rows
                // adds no entry.
                if (songlist.size() > 0) {
                    allSonglist.put(youtubeHeader, songlist);
                }
            }
        }
    }
}
