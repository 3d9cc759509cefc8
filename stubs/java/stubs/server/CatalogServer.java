// Stand-in for the music catalog service (the youtubei-style API of the music host that
// app.music.api.MusicApi / MusicRequests and the presenters post to). It answers on loopback from
// the small catalog in stubs/catalog.json, in the JSON shapes the app.music.converter factories
// parse: browse by id (home, moods & genres, genre pages, new releases, charts, playlists, albums,
// artists, podcasts) with continuations, search filtered by the query (all kinds or one kind per
// filter, paged), suggestions by prefix, next (related songs) and player (points at a short WAV
// that StubMedia serves). A multipart post of a watch url resolves it to the same audio.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CatalogServer implements HttpHandler {
    static final String PAGE_ARTIST = "MUSIC_PAGE_TYPE_ARTIST";
    static final String PAGE_ALBUM = "MUSIC_PAGE_TYPE_ALBUM";
    static final String PAGE_PLAYLIST = "MUSIC_PAGE_TYPE_PLAYLIST";
    static final String PAGE_PODCAST = "MUSIC_PAGE_TYPE_PODCAST_SHOW_DETAIL_PAGE";
    static final String VIDEO_TYPE = "MUSIC_VIDEO_TYPE_ATV";
    /** Search filters: the params of each "more" link, and what a search with them returns. */
    static final String FILTER_SONGS = "stubFilterSongs";
    static final String FILTER_ALBUMS = "stubFilterAlbums";
    static final String FILTER_ARTISTS = "stubFilterArtists";
    static final String FILTER_PLAYLISTS = "stubFilterPlaylists";
    static final String API_KEY = "stubCatalogKey";
    static final String CLIENT_VERSION = "1.20240101.01.00";
    /** Shelves per home page. The app reads the first page alone (its home converters drop the continuation) and
     *  takes from it the artists, the moods & genres and the first linked song shelf (Hot songs): six hold them all. */
    static final int HOME_PAGE_SHELVES = 6;
    static final int LIST_PAGE_SIZE = 10;
    static final int SEARCH_PAGE_SIZE = 6;

    final StubCatalog catalog;

    public CatalogServer() {
        this(StubCatalog.load());
    }

    CatalogServer(StubCatalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = StubHttp.body(exchange);
            String base = StubHttp.base(exchange);
            Map<String, String> query = StubHttp.query(exchange);
            JsonObject request = StubHttp.jsonBody(body);
            if (path.endsWith("/youtubei/v1/browse")) {
                String token = firstNonEmpty(query.get("continuation"), query.get("ctoken"), str(request, "continuation"));
                JsonObject page = token != null ? browseContinuation(base, token)
                        : browse(base, str(request, "browseId"), str(request, "params"));
                answer(exchange, page);
            } else if (path.endsWith("/youtubei/v1/search")) {
                String token = firstNonEmpty(query.get("continuation"), query.get("ctoken"), str(request, "continuation"));
                answer(exchange, token != null ? searchContinuation(base, token)
                        : search(base, str(request, "query"), str(request, "params")));
            } else if (path.endsWith("/youtubei/v1/music/get_search_suggestions")) {
                answer(exchange, suggestions(str(request, "input")));
            } else if (path.endsWith("/youtubei/v1/next")) {
                answer(exchange, next(base, str(request, "videoId"), str(request, "playlistId")));
            } else if (path.endsWith("/youtubei/v1/player")) {
                answer(exchange, player(base, str(request, "videoId")));
            } else if ("GET".equals(exchange.getRequestMethod()) && ("/".equals(path) || path.isEmpty())) {
                StubHttp.send(exchange, 200, "text/html; charset=UTF-8", homeHtml().getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(exchange.getRequestMethod())) {
                answer(exchange, resolve(base, StubHttp.multipart(exchange, body)));
            } else {
                answer(exchange, null);
            }
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e));
            StubHttp.sendJson(exchange, 500, error);
        }
    }

    private static void answer(HttpExchange exchange, JsonObject json) throws IOException {
        if (json == null) {
            JsonObject error = new JsonObject();
            JsonObject inner = new JsonObject();
            inner.addProperty("code", 404);
            inner.addProperty("message", "Requested entity was not found.");
            error.add("error", inner);
            StubHttp.sendJson(exchange, 404, error);
        } else {
            StubHttp.sendJson(exchange, 200, json);
        }
    }

    // ---- browse ----

    JsonObject browse(String base, String browseId, String params) {
        if (browseId == null) {
            return null;
        }
        if ("FEmusic_home".equals(browseId)) {
            return homePage(base, 0);
        }
        if ("FEmusic_moods_and_genres".equals(browseId)) {
            return sectionsPage(list(moodsShelf()), null);
        }
        if ("FEmusic_moods_and_genres_category".equals(browseId)) {
            JsonObject genre = params == null ? null : catalog.genres.get(params);
            if (genre == null) {
                return null;
            }
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement id : genre.getAsJsonArray("playlists")) {
                cards.add(playlistCard(base, catalog.playlists.get(id.getAsString())));
            }
            return sectionsPage(list(grid(str(genre, "title"), cards)), null);
        }
        if ("FEmusic_new_releases".equals(browseId)) {
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject album : catalog.albums.values()) {
                cards.add(albumCard(base, album));
            }
            return sectionsPage(list(grid("New albums", cards)), null);
        }
        if ("FEmusic_charts".equals(browseId)) {
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject chart : catalog.charts.values()) {
                cards.add(playlistCard(base, chart));
            }
            return sectionsPage(list(grid("Charts", cards)), null);
        }
        JsonObject list = listFor(browseId);
        if (list != null) {
            return listPage(base, browseId, list, 0);
        }
        JsonObject artist = catalog.artists.get(browseId);
        if (artist != null) {
            return artistPage(base, artist);
        }
        return null;
    }

    JsonObject browseContinuation(String base, String token) {
        String[] parts = decodeToken(token);
        if (parts == null) {
            return null;
        }
        if ("home".equals(parts[0])) {
            return homePage(base, Integer.parseInt(parts[1]));
        }
        if ("list".equals(parts[0])) {
            JsonObject list = listFor(parts[1]);
            return list == null ? null : listPage(base, parts[1], list, Integer.parseInt(parts[2]));
        }
        return null;
    }

    /** A playlist, chart, album or podcast by its browse id. */
    JsonObject listFor(String browseId) {
        JsonObject list = catalog.playlists.get(browseId);
        if (list == null) {
            list = catalog.charts.get(browseId);
        }
        if (list == null) {
            list = catalog.albums.get(browseId);
        }
        if (list == null) {
            list = catalog.podcasts.get(browseId);
        }
        return list;
    }

    List<JsonObject> homeShelves(String base) {
        List<JsonObject> shelves = new ArrayList<>();
        List<JsonObject> songs = new ArrayList<>(catalog.songs.values());
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject song : songs.subList(0, Math.min(8, songs.size()))) {
            cards.add(songCard(base, song));
        }
        shelves.add(carousel(runText("Quick picks"), cards));
        List<JsonObject> artists = new ArrayList<>();
        for (JsonObject artist : catalog.artists.values()) {
            artists.add(artistRow(base, artist));
        }
        shelves.add(carousel(runText("Popular artists"), artists));
        shelves.add(moodsShelf());
        List<JsonObject> playlists = new ArrayList<>();
        for (JsonObject playlist : catalog.playlists.values()) {
            playlists.add(playlistCard(base, playlist));
        }
        shelves.add(carousel(linkRun("Top playlists", "FEmusic_charts", null), playlists));
        for (JsonObject chart : catalog.charts.values()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject song : catalog.songsOf(chart.getAsJsonArray("songs"))) {
                rows.add(songRow(base, song));
            }
            shelves.add(carousel(linkRun(str(chart, "title"), str(chart, "id"), PAGE_PLAYLIST), rows));
        }
        List<JsonObject> albums = new ArrayList<>();
        for (JsonObject album : catalog.albums.values()) {
            albums.add(albumCard(base, album));
        }
        shelves.add(carousel(linkRun("New albums", "FEmusic_new_releases", null), albums));
        List<JsonObject> more = new ArrayList<>();
        for (JsonObject song : songs.subList(Math.min(8, songs.size()), songs.size())) {
            more.add(songCard(base, song));
        }
        shelves.add(carousel(runText("Recommended songs"), more));
        List<JsonObject> podcasts = new ArrayList<>();
        for (JsonObject podcast : catalog.podcasts.values()) {
            podcasts.add(twoRowBrowseCard(base, str(podcast, "id"), str(podcast, "title"), PAGE_PODCAST,
                    array(runText("Podcast"), runText(" • "), runText(str(podcast, "author")))));
        }
        shelves.add(carousel(runText("Podcasts"), podcasts));
        return shelves;
    }

    JsonObject homePage(String base, int offset) {
        List<JsonObject> shelves = homeShelves(base);
        if (offset >= shelves.size()) {
            return null;
        }
        int end = Math.min(shelves.size(), offset + HOME_PAGE_SHELVES);
        String token = end < shelves.size() ? encodeToken("home", String.valueOf(end)) : null;
        List<JsonObject> page = shelves.subList(offset, end);
        return offset == 0 ? sectionsPage(page, token) : sectionsContinuation(page, token);
    }

    JsonObject moodsShelf() {
        List<JsonObject> buttons = new ArrayList<>();
        for (JsonObject genre : catalog.genres.values()) {
            JsonObject button = new JsonObject();
            button.add("buttonText", runs(runText(str(genre, "title"))));
            JsonObject solid = new JsonObject();
            solid.addProperty("leftStripeColor", genre.get("color").getAsLong());
            button.add("solid", solid);
            JsonObject endpoint = new JsonObject();
            endpoint.addProperty("browseId", "FEmusic_moods_and_genres_category");
            endpoint.addProperty("params", str(genre, "id"));
            JsonObject command = new JsonObject();
            command.add("browseEndpoint", endpoint);
            button.add("clickCommand", command);
            buttons.add(wrap("musicNavigationButtonRenderer", button));
        }
        return carousel(linkRun("Moods & genres", "FEmusic_moods_and_genres", null), buttons);
    }

    JsonObject listPage(String base, String browseId, JsonObject list, int offset) {
        List<JsonObject> songs = list.has("episodes") ? catalog.songsOf(ids(list.getAsJsonArray("episodes")))
                : catalog.songsOf(list.getAsJsonArray("songs"));
        int end = Math.min(songs.size(), offset + LIST_PAGE_SIZE);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject song : songs.subList(Math.min(offset, end), end)) {
            rows.add(songRow(base, song));
        }
        JsonObject shelf = new JsonObject();
        shelf.add("contents", array(rows));
        if (end < songs.size()) {
            shelf.add("continuations", continuations(encodeToken("list", browseId, String.valueOf(end))));
        }
        if (offset > 0) {
            JsonObject continuation = new JsonObject();
            continuation.add("musicPlaylistShelfContinuation", shelf);
            JsonObject page = responseContext();
            page.add("continuationContents", continuation);
            return page;
        }
        String shelfKey = browseId.startsWith("VL") ? "musicPlaylistShelfRenderer" : "musicShelfRenderer";
        JsonObject page = sectionsPage(list(wrap(shelfKey, shelf)), null);
        JsonObject header = new JsonObject();
        header.add("title", runs(runText(str(list, "title"))));
        String ownerId = firstNonEmpty(str(list, "artist"), str(list, "author"));
        JsonObject owner = ownerId == null ? null : catalog.artists.get(ownerId);
        if (owner != null) {
            header.add("subtitle", runs(runText(browseId.startsWith("MPREb") ? "Album" : "Playlist"), runText(" • "),
                    linkRun(str(owner, "name"), ownerId, PAGE_ARTIST)));
        } else {
            header.add("subtitle", runs(runText(firstNonEmpty(str(list, "author"), "Podcast"))));
        }
        if (list.has("desc")) {
            header.add("description", runs(runText(str(list, "desc"))));
        }
        header.add("thumbnail", thumbnail(base, browseId));
        page.add("header", wrap("musicDetailHeaderRenderer", header));
        return page;
    }

    JsonObject artistPage(String base, JsonObject artist) {
        String id = str(artist, "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject song : catalog.songsByArtist(id)) {
            rows.add(songRow(base, song));
        }
        JsonObject songsShelf = new JsonObject();
        songsShelf.add("title", runs(runText("Songs")));
        songsShelf.add("contents", array(rows));
        List<JsonObject> albums = new ArrayList<>();
        for (JsonObject album : catalog.albums.values()) {
            if (id.equals(str(album, "artist"))) {
                albums.add(albumCard(base, album));
            }
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject other : catalog.artists.values()) {
            if (!id.equals(str(other, "id"))) {
                others.add(twoRowBrowseCard(base, str(other, "id"), str(other, "name"), PAGE_ARTIST, array(runText("Artist"))));
            }
        }
        JsonObject page = sectionsPage(list(wrap("musicShelfRenderer", songsShelf), carousel(runText("Albums"), albums),
                carousel(runText("Fans might also like"), others)), null);
        JsonObject header = new JsonObject();
        header.add("title", runs(runText(str(artist, "name"))));
        header.add("thumbnail", thumbnail(base, id));
        page.add("header", wrap("musicImmersiveHeaderRenderer", header));
        return page;
    }

    // ---- search ----

    JsonObject search(String base, String query, String params) {
        if (query == null) {
            return null;
        }
        if (params == null || params.isEmpty()) {
            List<JsonObject> shelves = new ArrayList<>();
            for (String filter : new String[]{FILTER_SONGS, FILTER_ALBUMS, FILTER_ARTISTS, FILTER_PLAYLISTS}) {
                List<JsonObject> rows = searchRows(base, query, filter);
                if (!rows.isEmpty()) {
                    JsonObject shelf = new JsonObject();
                    shelf.add("title", runs(runText(filterTitle(filter))));
                    shelf.add("contents", array(rows.subList(0, Math.min(3, rows.size()))));
                    JsonObject endpoint = new JsonObject();
                    endpoint.addProperty("query", query);
                    endpoint.addProperty("params", filter);
                    shelf.add("bottomEndpoint", wrap("searchEndpoint", endpoint));
                    shelves.add(wrap("musicShelfRenderer", shelf));
                }
            }
            return searchPage(shelves);
        }
        return searchPageOf(base, query, params, 0);
    }

    JsonObject searchContinuation(String base, String token) {
        String[] parts = decodeToken(token);
        if (parts == null || !"search".equals(parts[0])) {
            return null;
        }
        return searchPageOf(base, parts[2], parts[1], Integer.parseInt(parts[3]));
    }

    JsonObject searchPageOf(String base, String query, String filter, int offset) {
        List<JsonObject> rows = searchRows(base, query, filter);
        int end = Math.min(rows.size(), offset + SEARCH_PAGE_SIZE);
        JsonObject shelf = new JsonObject();
        shelf.add("contents", array(rows.subList(Math.min(offset, end), end)));
        if (end < rows.size()) {
            shelf.add("continuations", continuations(encodeToken("search", filter, query, String.valueOf(end))));
        }
        if (offset > 0) {
            JsonObject page = responseContext();
            page.add("continuationContents", wrap("musicShelfContinuation", shelf));
            return page;
        }
        shelf.add("title", runs(runText(filterTitle(filter))));
        return searchPage(list(wrap("musicShelfRenderer", shelf)));
    }

    List<JsonObject> searchRows(String base, String query, String filter) {
        List<JsonObject> rows = new ArrayList<>();
        if (FILTER_SONGS.equals(filter)) {
            for (JsonObject song : catalog.songs.values()) {
                JsonObject album = catalog.albums.get(str(song, "album"));
                if (StubCatalog.matches(str(song, "title"), query) || StubCatalog.matches(catalog.artistName(song), query)
                        || (album != null && StubCatalog.matches(str(album, "title"), query))) {
                    rows.add(songRow(base, song));
                }
            }
        } else if (FILTER_ALBUMS.equals(filter)) {
            for (JsonObject album : catalog.albums.values()) {
                JsonObject artist = catalog.artists.get(str(album, "artist"));
                if (StubCatalog.matches(str(album, "title"), query) || StubCatalog.matches(str(artist, "name"), query)) {
                    rows.add(listRow(base, str(album, "id"), str(album, "title"), PAGE_ALBUM, "Album", artist));
                }
            }
        } else if (FILTER_ARTISTS.equals(filter)) {
            for (JsonObject artist : catalog.artists.values()) {
                if (StubCatalog.matches(str(artist, "name"), query)) {
                    rows.add(artistRow(base, artist));
                }
            }
        } else if (FILTER_PLAYLISTS.equals(filter)) {
            List<JsonObject> lists = new ArrayList<>(catalog.playlists.values());
            lists.addAll(catalog.charts.values());
            for (JsonObject playlist : lists) {
                JsonObject artist = catalog.artists.get(str(playlist, "author"));
                if (StubCatalog.matches(str(playlist, "title"), query) || (artist != null && StubCatalog.matches(str(artist, "name"), query))) {
                    rows.add(listRow(base, str(playlist, "id"), str(playlist, "title"), PAGE_PLAYLIST, "Playlist", artist));
                }
            }
        }
        return rows;
    }

    static String filterTitle(String filter) {
        switch (filter) {
            case FILTER_SONGS:
                return "Songs";
            case FILTER_ALBUMS:
                return "Albums";
            case FILTER_ARTISTS:
                return "Artists";
            default:
                return "Playlists";
        }
    }

    JsonObject searchPage(List<JsonObject> shelves) {
        JsonObject sectionList = new JsonObject();
        sectionList.add("contents", array(shelves));
        JsonObject tab = new JsonObject();
        tab.addProperty("title", "YouTube Music");
        tab.add("content", wrap("sectionListRenderer", sectionList));
        JsonObject tabbed = new JsonObject();
        tabbed.add("tabs", array(list(wrap("tabRenderer", tab))));
        JsonObject page = responseContext();
        page.add("contents", wrap("tabbedSearchResultsRenderer", tabbed));
        return page;
    }

    // ---- suggestions, next, player, resolve ----

    JsonObject suggestions(String input) {
        String prefix = input == null ? "" : input.trim().toLowerCase(Locale.ROOT);
        Set<String> found = new LinkedHashSet<>();
        if (!prefix.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (JsonObject song : catalog.songs.values()) {
                names.add(str(song, "title"));
            }
            for (JsonObject artist : catalog.artists.values()) {
                names.add(str(artist, "name"));
            }
            for (JsonObject album : catalog.albums.values()) {
                names.add(str(album, "title"));
            }
            for (JsonObject playlist : catalog.playlists.values()) {
                names.add(str(playlist, "title"));
            }
            for (String name : names) {
                String lower = name.toLowerCase(Locale.ROOT);
                if (lower.startsWith(prefix) || lower.contains(" " + prefix)) {
                    found.add(lower);
                }
                if (found.size() >= 8) {
                    break;
                }
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (String text : found) {
            JsonObject endpoint = new JsonObject();
            endpoint.addProperty("query", text);
            JsonObject suggestion = new JsonObject();
            suggestion.add("suggestion", runs(runText(text)));
            suggestion.add("navigationEndpoint", wrap("searchEndpoint", endpoint));
            items.add(wrap("searchSuggestionRenderer", suggestion));
        }
        JsonObject section = new JsonObject();
        section.add("contents", array(items));
        JsonObject page = responseContext();
        page.add("contents", array(list(wrap("searchSuggestionsSectionRenderer", section))));
        return page;
    }

    /** Songs to play after videoId: the rest of its playlist when one is given, else its artist's. */
    JsonObject next(String base, String videoId, String playlistId) {
        JsonObject song = videoId == null ? null : catalog.playable(videoId);
        if (song == null) {
            return null;
        }
        List<JsonObject> queue;
        JsonObject list = playlistId == null ? null : listFor(playlistId.startsWith("VL") ? playlistId : "VL" + playlistId);
        if (list != null && list.has("songs")) {
            queue = catalog.songsOf(list.getAsJsonArray("songs"));
        } else if (song.has("podcast")) {
            queue = catalog.songsOf(ids(catalog.podcasts.get(str(song, "podcast")).getAsJsonArray("episodes")));
        } else {
            queue = catalog.songsByArtist(str(song, "artist"));
        }
        List<JsonObject> rows = new ArrayList<>();
        int at = queue.indexOf(song);
        for (int i = 1; i <= queue.size(); i++) {
            JsonObject item = queue.get(Math.floorMod(at + i, queue.size()));
            if (item != song) {
                rows.add(songRow(base, item));
            }
        }
        JsonObject upNext = new JsonObject();
        upNext.add("title", runs(runText("Up next")));
        upNext.add("contents", array(rows));
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject artist : catalog.artists.values()) {
            if (!str(artist, "id").equals(str(song, "artist"))) {
                related.add(twoRowBrowseCard(base, str(artist, "id"), str(artist, "name"), PAGE_ARTIST, array(runText("Artist"))));
            }
        }
        return sectionsPage(list(wrap("musicShelfRenderer", upNext), carousel(runText("Related artists"), related)), null);
    }

    JsonObject player(String base, String videoId) {
        JsonObject song = videoId == null ? null : catalog.playable(videoId);
        JsonObject page = responseContext();
        JsonObject status = new JsonObject();
        if (song == null) {
            status.addProperty("status", "ERROR");
            status.addProperty("reason", "Video unavailable");
            page.add("playabilityStatus", status);
            return page;
        }
        status.addProperty("status", "OK");
        page.add("playabilityStatus", status);
        JsonObject details = new JsonObject();
        details.addProperty("videoId", videoId);
        details.addProperty("title", str(song, "title"));
        details.addProperty("author", catalog.artistName(song));
        details.addProperty("channelId", str(song, "artist"));
        details.addProperty("lengthSeconds", String.valueOf(StubMedia.SECONDS));
        page.add("videoDetails", details);
        JsonObject format = new JsonObject();
        // Itag 140 is labelled audio/wav here. On the real service that itag is AAC audio in an
        // MP4 container, so code that picks a format by itag gets a WAV from this stub.
        format.addProperty("itag", 140);
        format.addProperty("url", base + "/audio/" + videoId + ".wav");
        format.addProperty("mimeType", "audio/wav");
        format.addProperty("bitrate", StubMedia.SAMPLE_RATE * 16);
        format.addProperty("contentLength", String.valueOf(44 + StubMedia.SAMPLE_RATE * StubMedia.SECONDS * 2));
        format.addProperty("approxDurationMs", String.valueOf(StubMedia.SECONDS * 1000));
        JsonObject streaming = new JsonObject();
        // This response has one adaptive format with a plain url and no "formats" list. A real
        // player response lists several formats, and some of them carry a signature cipher instead
        // of a direct url.
        streaming.add("adaptiveFormats", array(list(format)));
        page.add("streamingData", streaming);
        return page;
    }

    /** A posted watch url ("u") resolved to the audio of its video. */
    JsonObject resolve(String base, List<StubHttp.Part> parts) {
        String url = null;
        for (StubHttp.Part part : parts) {
            if ("u".equals(part.name)) {
                url = new String(part.data, StandardCharsets.UTF_8);
            }
        }
        if (url == null || !url.contains("v=")) {
            return null;
        }
        String videoId = url.substring(url.indexOf("v=") + 2);
        int amp = videoId.indexOf('&');
        if (amp >= 0) {
            videoId = videoId.substring(0, amp);
        }
        JsonObject song = catalog.playable(videoId);
        if (song == null) {
            return null;
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", str(song, "title"));
        data.addProperty("mp3", base + "/audio/" + videoId + ".wav");
        data.addProperty("mp3_cdn", base + "/audio/" + videoId + ".wav");
        JsonObject result = data.deepCopy();
        result.add("data", data);
        return result;
    }

    /** The music site's front page: the client version and api key the app may read from it. */
    String homeHtml() {
        JsonObject initial = new JsonObject();
        JsonObject context = new JsonObject();
        JsonArray services = new JsonArray();
        services.add(service("CSI", "cver", CLIENT_VERSION));
        services.add(service("ECATCHER", "client.version", CLIENT_VERSION));
        context.add("serviceTrackingParams", services);
        initial.add("responseContext", context);
        return "<!DOCTYPE html><html><head><script>var ytInitialData = " + StubHttp.GSON.toJson(initial)
                + ";</script><script>ytcfg.set({\"INNERTUBE_API_KEY\":\"" + API_KEY
                + "\",\"INNERTUBE_CONTEXT_CLIENT_VERSION\":\"" + CLIENT_VERSION + "\"});</script></head><body></body></html>";
    }

    private static JsonObject service(String name, String key, String value) {
        JsonObject param = new JsonObject();
        param.addProperty("key", key);
        param.addProperty("value", value);
        JsonObject service = new JsonObject();
        service.addProperty("service", name);
        service.add("params", array(list(param)));
        return service;
    }

    // ---- renderers ----

    JsonObject songCard(String base, JsonObject song) {
        JsonObject card = new JsonObject();
        card.add("thumbnailRenderer", thumbnail(base, str(song, "id")));
        card.add("title", runs(runText(str(song, "title"))));
        card.add("subtitle", runs(runText("Song"), runText(" • "), artistRun(song)));
        card.add("navigationEndpoint", watchEndpoint(str(song, "id")));
        return wrap("musicTwoRowItemRenderer", card);
    }

    JsonObject albumCard(String base, JsonObject album) {
        JsonObject artist = catalog.artists.get(str(album, "artist"));
        return twoRowBrowseCard(base, str(album, "id"), str(album, "title"), PAGE_ALBUM,
                array(runText("Album"), runText(" • "), linkRun(str(artist, "name"), str(artist, "id"), PAGE_ARTIST),
                        runText(" • "), runText(str(album, "year"))));
    }

    JsonObject playlistCard(String base, JsonObject playlist) {
        JsonObject artist = catalog.artists.get(str(playlist, "author"));
        JsonArray subtitle = artist == null ? array(runText("Playlist"))
                : array(runText("Playlist"), runText(" • "), linkRun(str(artist, "name"), str(artist, "id"), PAGE_ARTIST));
        return twoRowBrowseCard(base, str(playlist, "id"), str(playlist, "title"), PAGE_PLAYLIST, subtitle);
    }

    JsonObject twoRowBrowseCard(String base, String id, String title, String pageType, JsonArray subtitleRuns) {
        JsonObject card = new JsonObject();
        card.add("thumbnailRenderer", thumbnail(base, id));
        card.add("title", runs(runText(title)));
        JsonObject subtitle = new JsonObject();
        subtitle.add("runs", subtitleRuns);
        card.add("subtitle", subtitle);
        card.add("navigationEndpoint", browseEndpoint(id, pageType));
        return wrap("musicTwoRowItemRenderer", card);
    }

    JsonObject songRow(String base, JsonObject song) {
        String id = str(song, "id");
        String time = StubCatalog.duration(song.get("seconds").getAsInt());
        JsonObject row = new JsonObject();
        row.add("thumbnail", thumbnail(base, id));
        JsonObject title = runText(str(song, "title"));
        title.add("navigationEndpoint", watchEndpoint(id));
        JsonArray second = new JsonArray();
        JsonObject album = catalog.albums.get(str(song, "album"));
        second.add(artistRun(song));
        if (album != null) {
            second.add(runText(" • "));
            second.add(linkRun(str(album, "title"), str(album, "id"), PAGE_ALBUM));
        }
        second.add(runText(" • "));
        second.add(runText(time));
        JsonObject secondColumn = new JsonObject();
        secondColumn.add("runs", second);
        row.add("flexColumns", array(column("musicResponsiveListItemFlexColumnRenderer", runs(title)),
                column("musicResponsiveListItemFlexColumnRenderer", secondColumn)));
        row.add("fixedColumns", array(column("musicResponsiveListItemFixedColumnRenderer", runs(runText(time)))));
        JsonObject itemData = new JsonObject();
        itemData.addProperty("videoId", id);
        row.add("playlistItemData", itemData);
        return wrap("musicResponsiveListItemRenderer", row);
    }

    JsonObject artistRow(String base, JsonObject artist) {
        JsonObject row = new JsonObject();
        row.add("thumbnail", thumbnail(base, str(artist, "id")));
        row.add("flexColumns", array(column("musicResponsiveListItemFlexColumnRenderer", runs(runText(str(artist, "name")))),
                column("musicResponsiveListItemFlexColumnRenderer", runs(runText("Artist")))));
        row.add("navigationEndpoint", browseEndpoint(str(artist, "id"), PAGE_ARTIST));
        return wrap("musicResponsiveListItemRenderer", row);
    }

    JsonObject listRow(String base, String id, String title, String pageType, String kind, JsonObject artist) {
        JsonObject row = new JsonObject();
        row.add("thumbnail", thumbnail(base, id));
        JsonObject second = artist == null ? runs(runText(kind))
                : runs(runText(kind), runText(" • "), linkRun(str(artist, "name"), str(artist, "id"), PAGE_ARTIST));
        row.add("flexColumns", array(column("musicResponsiveListItemFlexColumnRenderer", runs(runText(title))),
                column("musicResponsiveListItemFlexColumnRenderer", second)));
        row.add("navigationEndpoint", browseEndpoint(id, pageType));
        return wrap("musicResponsiveListItemRenderer", row);
    }

    JsonObject artistRun(JsonObject song) {
        String artistId = str(song, "artist");
        JsonObject artist = artistId == null ? null : catalog.artists.get(artistId);
        return artist == null ? runText(catalog.artistName(song)) : linkRun(str(artist, "name"), artistId, PAGE_ARTIST);
    }

    JsonObject carousel(JsonObject titleRun, List<JsonObject> contents) {
        JsonObject basic = new JsonObject();
        basic.add("title", runs(titleRun));
        JsonObject shelf = new JsonObject();
        shelf.add("header", wrap("musicCarouselShelfBasicHeaderRenderer", basic));
        shelf.add("contents", array(contents));
        return wrap("musicCarouselShelfRenderer", shelf);
    }

    JsonObject grid(String title, List<JsonObject> items) {
        JsonObject header = new JsonObject();
        header.add("title", runs(runText(title)));
        JsonObject grid = new JsonObject();
        grid.add("header", wrap("gridHeaderRenderer", header));
        grid.add("items", array(items));
        return wrap("gridRenderer", grid);
    }

    JsonObject sectionsPage(List<JsonObject> sections, String continuation) {
        JsonObject sectionList = new JsonObject();
        sectionList.add("contents", array(sections));
        if (continuation != null) {
            sectionList.add("continuations", continuations(continuation));
        }
        JsonObject tab = new JsonObject();
        tab.add("content", wrap("sectionListRenderer", sectionList));
        JsonObject single = new JsonObject();
        single.add("tabs", array(list(wrap("tabRenderer", tab))));
        JsonObject page = responseContext();
        page.add("contents", wrap("singleColumnBrowseResultsRenderer", single));
        return page;
    }

    JsonObject sectionsContinuation(List<JsonObject> sections, String continuation) {
        JsonObject sectionList = new JsonObject();
        sectionList.add("contents", array(sections));
        if (continuation != null) {
            sectionList.add("continuations", continuations(continuation));
        }
        JsonObject page = responseContext();
        page.add("continuationContents", wrap("sectionListContinuation", sectionList));
        return page;
    }

    static JsonObject responseContext() {
        JsonObject context = new JsonObject();
        context.addProperty("visitorData", "stubVisitorData");
        JsonObject page = new JsonObject();
        page.add("responseContext", context);
        return page;
    }

    static JsonArray continuations(String token) {
        JsonObject data = new JsonObject();
        data.addProperty("continuation", token);
        return array(list(wrap("nextContinuationData", data)));
    }

    static JsonObject thumbnail(String base, String id) {
        JsonArray thumbnails = new JsonArray();
        for (int size : new int[]{60, 226}) {
            JsonObject t = new JsonObject();
            t.addProperty("url", base + "/thumb/" + id + ".png");
            t.addProperty("width", size);
            t.addProperty("height", size);
            thumbnails.add(t);
        }
        JsonObject thumbnail = new JsonObject();
        thumbnail.add("thumbnails", thumbnails);
        return wrap("musicThumbnailRenderer", wrap("thumbnail", thumbnail));
    }

    static JsonObject watchEndpoint(String videoId) {
        JsonObject watch = new JsonObject();
        watch.addProperty("videoId", videoId);
        JsonObject config = new JsonObject();
        config.addProperty("musicVideoType", VIDEO_TYPE);
        watch.add("watchEndpointMusicSupportedConfigs", wrap("watchEndpointMusicConfig", config));
        return wrap("watchEndpoint", watch);
    }

    static JsonObject browseEndpoint(String browseId, String pageType) {
        JsonObject browse = new JsonObject();
        browse.addProperty("browseId", browseId);
        if (pageType != null) {
            JsonObject config = new JsonObject();
            config.addProperty("pageType", pageType);
            browse.add("browseEndpointContextSupportedConfigs", wrap("browseEndpointContextMusicConfig", config));
        }
        return wrap("browseEndpoint", browse);
    }

    static JsonObject runText(String text) {
        JsonObject run = new JsonObject();
        run.addProperty("text", text == null ? "" : text);
        return run;
    }

    static JsonObject linkRun(String text, String browseId, String pageType) {
        JsonObject run = runText(text);
        run.add("navigationEndpoint", browseEndpoint(browseId, pageType));
        return run;
    }

    static JsonObject runs(JsonObject... runs) {
        JsonObject o = new JsonObject();
        o.add("runs", array(runs));
        return o;
    }

    static JsonObject column(String renderer, JsonObject text) {
        JsonObject inner = new JsonObject();
        inner.add("text", text);
        return wrap(renderer, inner);
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static JsonArray array(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) {
            a.add(item);
        }
        return a;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) {
            a.add(item);
        }
        return a;
    }

    @SafeVarargs
    static <T> List<T> list(T... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }

    static JsonArray ids(JsonArray objects) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : objects) {
            ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    static String str(JsonObject o, String key) {
        return o == null ? null : StubCatalog.str(o, key);
    }

    static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    /** Continuation tokens: the parts joined by '|', URL-safe Base64 so they pass in a URL as is. */
    static String encodeToken(String... parts) {
        return Base64.getUrlEncoder().withoutPadding()
                .encodeToString(String.join("|", parts).getBytes(StandardCharsets.UTF_8));
    }

    static String[] decodeToken(String token) {
        try {
            return new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).split("\\|", -1);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
