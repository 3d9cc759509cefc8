// Stand-in support: the small music catalog (stubs/catalog.json on the class path) that both
// loopback stand-ins serve: songs, artists, albums, playlists, genres, charts and podcasts.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StubCatalog {
    final JsonObject root;
    final Map<String, JsonObject> songs = new LinkedHashMap<>();
    final Map<String, JsonObject> artists = new LinkedHashMap<>();
    final Map<String, JsonObject> albums = new LinkedHashMap<>();
    final Map<String, JsonObject> playlists = new LinkedHashMap<>();
    final Map<String, JsonObject> charts = new LinkedHashMap<>();
    final Map<String, JsonObject> genres = new LinkedHashMap<>();
    final Map<String, JsonObject> podcasts = new LinkedHashMap<>();
    /** Podcast episodes by id; each is a song-like object with its podcast's id under "podcast". */
    final Map<String, JsonObject> episodes = new LinkedHashMap<>();

    StubCatalog(JsonObject root) {
        this.root = root;
        index("songs", songs);
        index("artists", artists);
        index("albums", albums);
        index("playlists", playlists);
        index("charts", charts);
        index("genres", genres);
        index("podcasts", podcasts);
        for (JsonObject podcast : podcasts.values()) {
            for (JsonElement e : podcast.getAsJsonArray("episodes")) {
                JsonObject episode = e.getAsJsonObject();
                episode.addProperty("podcast", podcast.get("id").getAsString());
                episodes.put(episode.get("id").getAsString(), episode);
            }
        }
    }

    static StubCatalog load() {
        try (InputStream in = StubCatalog.class.getResourceAsStream("/stubs/catalog.json")) {
            if (in == null) {
                throw new IllegalStateException("stubs/catalog.json is not on the class path");
            }
            return new StubCatalog(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void index(String key, Map<String, JsonObject> map) {
        for (JsonElement e : root.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            map.put(o.get("id").getAsString(), o);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A song or an episode by id. */
    JsonObject playable(String id) {
        JsonObject song = songs.get(id);
        return song != null ? song : episodes.get(id);
    }

    String artistName(JsonObject song) {
        JsonObject artist = artists.get(str(song, "artist"));
        return artist == null ? str(song, "author") : str(artist, "name");
    }

    List<JsonObject> songsOf(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject song = playable(e.getAsString());
            if (song != null) {
                list.add(song);
            }
        }
        return list;
    }

    List<JsonObject> songsByArtist(String artistId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject song : songs.values()) {
            if (artistId.equals(str(song, "artist"))) {
                list.add(song);
            }
        }
        return list;
    }

    static boolean matches(String text, String query) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    static String duration(int seconds) {
        return (seconds / 60) + ":" + String.format(Locale.ROOT, "%02d", seconds % 60);
    }

    static <T> List<T> page(List<T> all, int page, int pageSize) {
        int from = Math.max(0, (page - 1) * pageSize);
        if (pageSize <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
