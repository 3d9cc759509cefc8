package app.music.converter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalretra.youtube.entity.Singer;
import com.jalretra.youtube.entity.YoutubeHeader;

import app.music.api.JsPatterns;
import app.util2.StringUtils;
import app.youtube.model.AlbumItem;
import app.youtube.model.BrowseSection;
import app.youtube.model.MusicPageInfo;
import app.youtube.model.VideoItem;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Claims only MusicPageInfo: the mixed first page of a search, one BrowseSection per music shelf.
 * A shelf's header carries its title, the kind of its rows as pageType and, from the shelf's
 * "more" link, the query (as browseId) and the filter params.
 */
public class SearchConverterFactory extends Converter.Factory {
    public final Gson gson;

    public SearchConverterFactory(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (TypeToken.get(type).getRawType() != MusicPageInfo.class) {
            return null;
        }
        return new SearchPageConverter();
    }

    public class SearchPageConverter implements Converter<ResponseBody, MusicPageInfo> {
        @Override
        public MusicPageInfo convert(ResponseBody value) throws IOException {
            String content = value.string();
            Matcher matcher = JsPatterns.pattern.matcher(content);
            if (matcher.find()) {
                content = matcher.group(1);
            }
            JsonObject root = StringUtils.parseJsonObject(content);
            MusicPageInfo info = new MusicPageInfo();
            List<BrowseSection> sections = new ArrayList<>();
            try {
                JsonObject tab = root.getAsJsonObject("contents").getAsJsonObject("tabbedSearchResultsRenderer")
                        .getAsJsonArray("tabs").get(0).getAsJsonObject().getAsJsonObject("tabRenderer");
                try {
                    info.title = tab.get("title").getAsString();
                } catch (Exception ignore) {
                }
                for (JsonElement element : tab.getAsJsonObject("content").getAsJsonObject("sectionListRenderer").getAsJsonArray("contents")) {
                    JsonObject shelf = element.getAsJsonObject().getAsJsonObject("musicShelfRenderer");
                    if (shelf != null) {
                        BrowseSection<Object> section = parseShelf(shelf);
                        if (section.items.size() > 0) {
                            sections.add(section);
                        }
                    }
                }
            } catch (Exception ignore) {
                // a page without the search layout has no sections
            }
            info.sections = sections;
            return info;
        }

        /**
         * The rows of one shelf become VideoItems (rows with a videoId), Singers (rows linking to
         * an artist page) or AlbumItems (rows linking to any other page); the header's pageType
         * is the kind of its first row: the video type of a song, else the linked page type.
         */
        public final BrowseSection<Object> parseShelf(JsonObject shelf) {
            BrowseSection<Object> section = new BrowseSection<>();
            YoutubeHeader header = new YoutubeHeader();
            try {
                header.title = shelf.getAsJsonObject("title").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
            } catch (Exception ignore) {
            }
            try {
                JsonObject searchEndpoint = shelf.getAsJsonObject("bottomEndpoint").getAsJsonObject("searchEndpoint");
                header.browseId = searchEndpoint.get("query").getAsString();
                header.params = searchEndpoint.get("params").getAsString();
            } catch (Exception ignore) {
            }
            List<Object> items = new ArrayList<>();
            for (JsonElement element : shelf.getAsJsonArray("contents")) {
                JsonObject row = element.getAsJsonObject().getAsJsonObject("musicResponsiveListItemRenderer");
                if (row == null) {
                    continue;
                }
                String pic = null;
                try {
                    JsonArray thumbnails = row.getAsJsonObject("thumbnail").getAsJsonObject("musicThumbnailRenderer")
                            .getAsJsonObject("thumbnail").getAsJsonArray("thumbnails");
                    pic = thumbnails.get(thumbnails.size() - 1).getAsJsonObject().get("url").getAsString();
                } catch (Exception ignore) {
                }
                Object item;
                String kind;
                try {
                    if (row.has("playlistItemData")) {
                        VideoItem video = videoItem(row, pic);
                        kind = "MUSIC_VIDEO_TYPE_ATV";
                        try {
                            kind = column(row, 0).get(0).getAsJsonObject().getAsJsonObject("navigationEndpoint")
                                    .getAsJsonObject("watchEndpoint").getAsJsonObject("watchEndpointMusicSupportedConfigs")
                                    .getAsJsonObject("watchEndpointMusicConfig").get("musicVideoType").getAsString();
                        } catch (Exception ignore) {
                        }
                        item = video;
                    } else {
                        JsonObject browseEndpoint = row.getAsJsonObject("navigationEndpoint").getAsJsonObject("browseEndpoint");
                        kind = browseEndpoint.getAsJsonObject("browseEndpointContextSupportedConfigs")
                                .getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                        String id = browseEndpoint.get("browseId").getAsString();
                        String title = column(row, 0).get(0).getAsJsonObject().get("text").getAsString();
                        if ("MUSIC_PAGE_TYPE_ARTIST".equals(kind)) {
                            Singer singer = new Singer();
                            singer.intro = "FROM_YOUTUBE";
                            singer.nickname = kind;
                            singer.setSingerId(id);
                            singer.setName(title);
                            singer.setPicUrl(pic);
                            item = singer;
                        } else {
                            AlbumItem album = new AlbumItem();
                            album.id = id;
                            album.title = title;
                            album.pic = pic;
                            try {
                                for (JsonElement run : column(row, 1)) {
                                    JsonObject endpoint = run.getAsJsonObject().getAsJsonObject("navigationEndpoint");
                                    if (endpoint != null) {
                                        album.subtitle = run.getAsJsonObject().get("text").getAsString();
                                        album.artistId = endpoint.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                                        album.artistPageType = endpoint.getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs")
                                                .getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                                        break;
                                    }
                                }
                            } catch (Exception ignore) {
                            }
                            item = album;
                        }
                    }
                } catch (Exception e) {
                    // a row without an id, a title or a page type is dropped
                    continue;
                }
                if (header.pageType == null) {
                    header.pageType = kind;
                }
                items.add(item);
            }
            section.header = header;
            section.items = items;
            return section;
        }

        public final VideoItem videoItem(JsonObject row, String pic) {
            VideoItem item = new VideoItem();
            item.id = row.getAsJsonObject("playlistItemData").get("videoId").getAsString();
            item.title = column(row, 0).get(0).getAsJsonObject().get("text").getAsString();
            try {
                JsonArray runs = column(row, 1);
                for (JsonElement run : runs) {
                    JsonObject endpoint = run.getAsJsonObject().getAsJsonObject("navigationEndpoint");
                    if (endpoint != null) {
                        item.author = run.getAsJsonObject().get("text").getAsString();
                        item.authorId = endpoint.getAsJsonObject("browseEndpoint").get("browseId").getAsString();
                        item.authorType = endpoint.getAsJsonObject("browseEndpoint").getAsJsonObject("browseEndpointContextSupportedConfigs")
                                .getAsJsonObject("browseEndpointContextMusicConfig").get("pageType").getAsString();
                        break;
                    }
                }
                item.time = runs.get(runs.size() - 1).getAsJsonObject().get("text").getAsString();
            } catch (Exception ignore) {
            }
            item.isMv = 1;
            item.pic = pic != null ? pic : "https://i.ytimg.com/vi/-/hqdefault.jpg".replace("-", item.id);
            return item;
        }

        public final JsonArray column(JsonObject row, int index) {
            return row.getAsJsonArray("flexColumns").get(index).getAsJsonObject()
                    .getAsJsonObject("musicResponsiveListItemFlexColumnRenderer").getAsJsonObject("text").getAsJsonArray("runs");
        }
    }
}
