package app.music.converter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.util2.StringUtils;
import app.youtube.model.AlbumItem;
import app.youtube.model.BrowseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Claims only BrowseResponse. The browse JSON is walked by hand: every album or playlist card of
 * the first tab's grids and carousel shelves becomes one AlbumItem, in page order; artist cards
 * are left out.
 */
public class BrowseConverterFactory extends Converter.Factory {
    public final Gson gson;

    public BrowseConverterFactory(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (TypeToken.get(type).getRawType() != BrowseResponse.class) {
            return null;
        }
        return new BrowseResponseConverter();
    }

    public class BrowseResponseConverter implements Converter<ResponseBody, BrowseResponse> {
        @Override
        public BrowseResponse convert(ResponseBody value) throws IOException {
            JsonObject root = StringUtils.parseJsonObject(value.string());
            BrowseResponse response = new BrowseResponse();
            List<AlbumItem> songLists = new ArrayList<>();
            try {
                JsonArray sections = root.getAsJsonObject("contents").getAsJsonObject("singleColumnBrowseResultsRenderer")
                        .getAsJsonArray("tabs").get(0).getAsJsonObject().getAsJsonObject("tabRenderer")
                        .getAsJsonObject("content").getAsJsonObject("sectionListRenderer").getAsJsonArray("contents");
                for (JsonElement section : sections) {
                    JsonObject grid = section.getAsJsonObject().getAsJsonObject("gridRenderer");
                    if (grid != null) {
                        parseCards(grid.getAsJsonArray("items"), songLists);
                    }
                    JsonObject shelf = section.getAsJsonObject().getAsJsonObject("musicCarouselShelfRenderer");
                    if (shelf != null) {
                        parseCards(shelf.getAsJsonArray("contents"), songLists);
                    }
                }
            } catch (Exception ignore) {
                // a page without the tab layout has no cards
            }
            response.songLists = songLists;
            return response;
        }

        /**
         * Same fields as the other album parsers: id and title of the card, subtitle, cover and
         * url from the first linked subtitle run (name, browseId and page type), type from the
         * last thumbnail.
         */
        public final void parseCards(JsonArray cards, List<AlbumItem> songLists) {
            if (cards == null) {
                return;
            }
            for (JsonElement card : cards) {
                JsonObject renderer = card.getAsJsonObject().getAsJsonObject("musicTwoRowItemRenderer");
                if (renderer == null) {
                    continue;
                }
                AlbumItem item = new AlbumItem();
                try {
                    JsonObject browseEndpoint = renderer.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint");
                    String pageType = browseEndpoint.getAsJsonObject("browseEndpointContextSupportedConfigs")
                            .getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                    if ("MUSIC_PAGE_TYPE_ARTIST".equals(pageType)) {
                        continue;
                    }
                    item.id = browseEndpoint.get("browseId").getAsString();
                    item.title = renderer.getAsJsonObject("title").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
                } catch (Exception e) {
                    continue;
                }
                try {
                    for (JsonElement run : renderer.getAsJsonObject("subtitle").getAsJsonArray("runs")) {
                        JsonObject endpoint = run.getAsJsonObject().getAsJsonObject("navigationEndpoint");
                        if (endpoint != null) {
                            item.subtitle = run.getAsJsonObject().get("text").getAsString();
                            item.artistId = endpoint.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                            item.artistPageType = endpoint.getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs")
                                    .getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                            break;
                        }
                    }
                } catch (Exception ignore) {
                }
                try {
                    JsonObject thumbnail = renderer.getAsJsonObject("thumbnailRenderer");
                    if (thumbnail == null) {
                        thumbnail = renderer.getAsJsonObject("thumbnail");
                    }
                    JsonArray thumbnails = thumbnail.getAsJsonObject("musicThumbnailRenderer").getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                    item.pic = thumbnails.get(thumbnails.size() - 1).getAsJsonObject().get("url").getAsString();
                } catch (Exception ignore) {
                }
                songLists.add(item);
            }
        }
    }
}
