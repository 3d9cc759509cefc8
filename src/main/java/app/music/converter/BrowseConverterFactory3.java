/*
 * Plugs into Retrofit as a converter factory that claims only calls whose body type is
 * BrowseResponse2 and leaves every other type to later factories by returning null. Outgoing
 * bodies of that type are serialized to JSON through the Gson adapter. Incoming bodies are parsed
 * by hand from the raw JSON tree instead. The response path walks contents, then the first tab's
 * section list, and turns each grid that has a header into a BrowseSection holding the header's
 * title, browse id and params plus the album entries found in the grid's items. Sections whose
 * items yield no album entry are dropped, so a returned result's sections list may be empty but is
 * never null.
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

import app.youtube.model.AlbumItem;
import app.youtube.model.BrowseResponse2;
import app.youtube.model.BrowseSection;
import app.util2.StringUtils;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Retrofit;
import retrofit2.Converter;
import okhttp3.MediaType;

public class BrowseConverterFactory3 extends Converter.Factory {

    /**
     * Shared by both converters; the constructor rejects null, so every later getAdapter call has
     * a Gson instance to use.
     */
    public final Gson gson;

    public BrowseConverterFactory3(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // Retrofit asks each registered factory in turn, and returning null here lets the next one
        // handle any body type whose raw class is not BrowseResponse2.
        if (TypeToken.get(type).getRawType() != BrowseResponse2.class) {
            return null;
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Same raw-type gate as for requests; the adapter looked up below is handed to
        // BrowseResponseConverter, whose convert reads the JSON tree itself.
        if (TypeToken.get(type).getRawType() != BrowseResponse2.class) {
            return null;
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new BrowseResponseConverter(gson, adapter);
    }

    public class BrowseResponseConverter<T> implements Converter {

        public BrowseResponseConverter(Gson gson, TypeAdapter<T> adapter){

        }

        @Override
        public Object convert(Object value) throws IOException {
            // OkHttp's string() reads the whole body into memory and consumes it, so the body
            // cannot be read a second time after this.
            String bodyString = ((ResponseBody) value).string();
            BrowseResponse2 resultData = new BrowseResponse2();
            List<BrowseSection<AlbumItem>> browseSections = new ArrayList<>();
            JsonObject jsonObject = StringUtils.parseJsonObject(bodyString);
            try {
                String visitorData = jsonObject.getAsJsonObject("responseContext").get("visitorData").getAsString();
            }catch(Exception e){}
            // Gson's getAsJsonObject returns null for an absent key, which is why contents and
            // singleColumnBrowseResultsRenderer are null-checked; a body lacking either yields an
            // empty section list.
            JsonObject contents = jsonObject.getAsJsonObject("contents");
            if(contents != null){
                JsonObject singleColumnBrowseResultsRenderer = contents.getAsJsonObject("singleColumnBrowseResultsRenderer");
                if(singleColumnBrowseResultsRenderer != null){
                    // From here down to the section list, lookups are not null-checked: a missing
                    // or empty tabs array, or a missing tabRenderer, content or
                    // sectionListRenderer, makes convert throw instead of returning. Only the
                    // first tab is read.
                    JsonArray tabs = singleColumnBrowseResultsRenderer.getAsJsonArray("tabs");
                    JsonObject tab = tabs.get(0).getAsJsonObject();
                    JsonObject tabRenderer = tab.getAsJsonObject("tabRenderer");
                    JsonObject sectionContent = tabRenderer.getAsJsonObject("content");
                    JsonArray contentContents = sectionContent.getAsJsonObject("sectionListRenderer").getAsJsonArray("contents");
                    for(JsonElement item : contentContents){
                        JsonObject rendererItem = (JsonObject)item;
                        JsonObject gridRenderer = rendererItem.getAsJsonObject("gridRenderer");
                        // Entries of the section list without a gridRenderer are passed over.
                        if(gridRenderer != null){
                            BrowseSection sItems = new BrowseSection();
                            YoutubeHeader header = new YoutubeHeader();
                            JsonObject headerOb = gridRenderer.getAsJsonObject("header");
                            // All item parsing sits inside this check, so a grid without a header
                            // contributes no section at all, even if its items are well formed.
                            if(headerOb != null){
                                JsonObject gridHeaderRenderer = headerOb.getAsJsonObject("gridHeaderRenderer");
                                // The header title comes from the first run; a header that exists
                                // but lacks gridHeaderRenderer, title or runs throws out of
                                // convert.
                                JsonObject title = gridHeaderRenderer.getAsJsonObject("title");
                                JsonArray titleRuns = title.getAsJsonArray("runs");
                                JsonObject run0 = titleRuns.get(0).getAsJsonObject();
                                header.title = run0.get("text").getAsString();
                                JsonObject navigationEndpoint = run0.getAsJsonObject("navigationEndpoint");
                                // Once a navigationEndpoint exists, browseId is required and a
                                // missing browseEndpoint or browseId throws out of convert;
                                // without the endpoint, browseId and params stay unset.
                                if(navigationEndpoint != null) {
                                    header.browseId =
                                        navigationEndpoint.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                                    // params is optional even when browseId was found, so its
                                    // absence is swallowed here.
                                    try {
                                        header.params =
                                            navigationEndpoint.getAsJsonObject("browseEndpoint").get("params").getAsString();
                                    }catch(Exception e4){}
                                }

                                // A null items array throws when iterated, ending convert with an
                                // exception.
                                JsonArray items = gridRenderer.getAsJsonArray("items");
                                List<AlbumItem> albumItems = new ArrayList<>();
                                for(JsonElement item1 : items){
                                    JsonObject musicTwoRowItemRenderer = ((JsonObject)item1).getAsJsonObject("musicTwoRowItemRenderer");
                                    if(musicTwoRowItemRenderer != null){
                                        AlbumItem ai = new AlbumItem();
                                        Singer sin = new Singer();
                                        sin.intro = "FROM_YOUTUBE";
                                        String id, url;
                                        // An item lacking a browseId or a pageType is skipped by
                                        // continue, so it never reaches albumItems.
                                        try{ id = musicTwoRowItemRenderer.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").get("browseId").getAsString(); }catch(Exception e1){ continue; }
                                        try{ url = musicTwoRowItemRenderer.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs").getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString(); }catch(Exception e2){ continue; }
                                        boolean isArtist;
                                        try{
                                            // pageType picks the branch: the artist page type
                                            // fills the Singer, any other value fills the
                                            // AlbumItem. For example, pageType
                                            // MUSIC_PAGE_TYPE_ARTIST with browseId X sets the
                                            // singer id to X and its nickname to that page type
                                            // string.
                                            isArtist = TextUtils.equals(url, "MUSIC_PAGE_TYPE_ARTIST");
                                            if(isArtist) {
                                                sin.setSingerId(id);
                                                sin.nickname = url;
                                            }else{
                                                ai.id = id;//AlbumBrowserId
                                            }
                                            // A missing title drops the item through the catch
                                            // below, even after id was already written to ai or
                                            // sin; both objects are discarded with it.
                                            String title1 = musicTwoRowItemRenderer.getAsJsonObject("title").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
                                            if(isArtist) {
                                                sin.setName(title1);
                                            }else{
                                                ai.title = title1;//Album Name
                                            }
                                        }catch(Exception e3){ continue; }
                                        try{
                                            String subtitle1 = musicTwoRowItemRenderer.getAsJsonObject("subtitle").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
                                        }catch(Exception e5){}
                                        try{
                                            // The first subtitle run that has a navigationEndpoint
                                            // sets subtitle, artistId from its browseId, and
                                            // artistPageType from its pageType, in that order. Later
                                            // runs are ignored.
                                            // If a field in that run is missing, the fields
                                            // already set are kept.
                                            JsonArray runs_sub = musicTwoRowItemRenderer.getAsJsonObject("subtitle").getAsJsonArray("runs");
                                            // Unlike the id and title steps, a failure in this
                                            // block does not skip the item; it still joins
                                            // albumItems with whatever subtitle fields were set.
                                            for(JsonElement subItem : runs_sub){
                                                JsonObject subObj = (JsonObject)subItem;
                                                JsonObject subNav = subObj.getAsJsonObject("navigationEndpoint");
                                                if(subNav != null){//AlbumSubtitle
                                                    String albumSubtitle = subObj.get("text").getAsString();
                                                    ai.subtitle = albumSubtitle;
                                                    String albumCoverId = subNav.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                                                    ai.artistId = albumCoverId;
                                                    String albumCoverType = subNav.getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs").getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                                                    ai.artistPageType = albumCoverType;
                                                    break;
                                                }
                                            }
                                        }catch(Exception e5){}

                                        try{
                                            JsonObject thumbObj = musicTwoRowItemRenderer.getAsJsonObject("thumbnailRenderer");
                                            // thumbnailRenderer is tried first and thumbnail
                                            // second; either must hold
                                            // musicThumbnailRenderer.thumbnail.thumbnails, or no
                                            // picture is set.
                                            if(null == thumbObj){//Album Cover Thumbnail
                                                thumbObj = musicTwoRowItemRenderer.getAsJsonObject("thumbnail");
                                            }
                                            JsonArray thumbnails = thumbObj.getAsJsonObject("musicThumbnailRenderer").getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                                            // The last entry of the thumbnails array is taken,
                                            // e.g. index 2 when there are three; an empty array
                                            // throws and is swallowed, leaving the picture unset.
                                            String thumbImg = thumbnails.get(thumbnails.size()-1).getAsJsonObject().get("url").getAsString();
                                            if(isArtist){
                                                sin.setPicUrl(thumbImg);
                                            }else{
                                                ai.pic = thumbImg;
                                            }
                                        }catch(Exception e7){}
                                        // Only non-artist entries are collected; an artist's
                                        // Singer is filled in but not kept in the result.
                                        if(!isArtist){
                                            albumItems.add(ai);
                                        }
                                    }
                                }
                                // A grid whose entries were all skipped or all artists adds no
                                // section, so the header parsed above is discarded along with it.
                                if(albumItems.size() > 0){
                                    sItems.header = header;
                                    sItems.items = albumItems;
                                    browseSections.add(sItems);
                                }
                            }
                        }
                    }
                }
            }
            resultData.sections = browseSections;
            return resultData;
        }
    }

    /** Converter which uses declared {@link TypeAdapter} to write a value as JSON. */
    public static class GsonRequestBodyConverter<T> implements Converter {
        /**
         * Used for every outgoing body; its charset parameter matches the UTF-8 writer built in
         * convert.
         */
        public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        public static final Charset UTF8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        /**
         * Writes value through the adapter into an in-memory okio Buffer via a UTF-8 writer; the
         * ByteString returned by StringUtils.writeJsonAndClose becomes the request body, sent with
         * the JSON media type.
         */
        @Override public Object convert(Object value) throws IOException {
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            ByteString body = StringUtils.writeJsonAndClose(adapter, jsonWriter, value, buffer);
            return RequestBody.create(JSON_MEDIA_TYPE, body);
        }
    }

}
