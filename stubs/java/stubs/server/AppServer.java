// Stand-in for the app's own server: every /Twaudio/... endpoint that app.database.api.ApiService
// calls, answered on loopback in the BaseResponse envelope ({"code":200,"msg":...,"data":...}) with
// the fields the beans read. Each request's "cipher" parameter must decrypt with the shared key
// (StubCipher); its JSON fills parameters the query leaves out. The server keeps its data in
// memory (users and guests, likes, comments, posts, notifications, visitors, feedback, reports,
// mail codes, ad counters) so that what one call stores the next call returns; songs, song lists,
// charts, genres, singers and podcasts come from the catalog in stubs/catalog.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class AppServer implements HttpHandler {
    static final int OK = 200;
    static final int FAILED = 201;
    static final int BAD_REQUEST = 400;
    /** The code the app treats as "this account is no longer valid". */
    static final int INVALID_USER = 700;

    final StubCatalog catalog;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, List<Comment>> comments = new HashMap<>();
    /** "userid|mediaid" of every liked song, video, song list or podcast. */
    final Set<String> likes = new HashSet<>();
    final Map<String, List<Message>> notifications = new HashMap<>();
    /** Visitors of each user's page: owner id -> visitor id -> visit. */
    final Map<String, Map<String, Visit>> visitors = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    /** The address (path and query) of every request, in order, as a server's access log keeps it. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    final List<JsonObject> reports = new ArrayList<>();
    /** The mail each address was last sent, the code it carries. */
    final Map<String, String> mailCodes = new HashMap<>();
    final Map<String, Integer> adClicks = new HashMap<>();
    /** Uploaded pictures (avatars, post images) served back under /Twaudio/file/<id>. */
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    int sequence;

    public AppServer() {
        this(StubCatalog.load());
    }

    AppServer(StubCatalog catalog) {
        this.catalog = catalog;
        // the accounts the server already holds (catalog.json "users")
        if (catalog.root.has("users")) {
            for (JsonElement e : catalog.root.getAsJsonArray("users")) {
                User user = new com.google.gson.Gson().fromJson(e, User.class);
                users.put(user.id, user);
            }
        }
    }

    static final class User {
        String id;
        String name;
        String logo;
        int sex;
        String signature = "";
        String email;
        String passwd;
        String udid;
        int resourcetype;
    }

    static final class Post {
        String id;
        String authorid;
        String type;
        String mediaid;
        String content;
        long time;
        final List<String> pics = new ArrayList<>();
        final Set<String> likedBy = new HashSet<>();
    }

    static final class Comment {
        String id;
        String authorid;
        String content;
        long time;
        final Set<String> likedBy = new HashSet<>();
    }

    static final class Message {
        String id;
        String from;
        String content;
        String postId;
        int type;
        long time;
    }

    static final class Visit {
        int count;
        long time;
    }

    /** A refused request: answered with this code and message. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/Twaudio/file/")) {
            byte[] data;
            synchronized (this) {
                data = files.get(path.substring("/Twaudio/file/".length()));
            }
            if (data == null) {
                StubHttp.send(exchange, 404, "text/plain", new byte[0]);
            } else {
                StubHttp.send(exchange, 200, "image/*", data);
            }
            return;
        }
        requests.add(exchange.getRequestURI().toString());
        byte[] body = StubHttp.body(exchange);
        JsonObject response = new JsonObject();
        try {
            Map<String, String> params = StubHttp.query(exchange);
            if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                StubHttp.pairs(new String(body, java.nio.charset.StandardCharsets.UTF_8), params);
            }
            String cipher = params.get("cipher");
            String plain = cipher == null ? null : StubCipher.decrypt(cipher);
            if (plain == null) {
                throw new Refusal(BAD_REQUEST, "invalid cipher");
            }
            JsonObject signed = StubHttp.jsonBody(plain.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> e : signed.entrySet()) {
                if (!params.containsKey(e.getKey()) && e.getValue().isJsonPrimitive()) {
                    params.put(e.getKey(), e.getValue().getAsString());
                }
            }
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            JsonElement data;
            synchronized (this) {
                data = dispatch(endpoint, new Request(params, StubHttp.base(exchange), StubHttp.multipart(exchange, body)));
            }
            response.addProperty("code", OK);
            response.addProperty("msg", "success");
            response.add("data", data);
        } catch (Refusal refusal) {
            response.addProperty("code", refusal.code);
            response.addProperty("msg", refusal.getMessage());
        }
        StubHttp.sendJson(exchange, 200, response);
    }

    static final class Request {
        final Map<String, String> params;
        final String base;
        final List<StubHttp.Part> parts;

        Request(Map<String, String> params, String base, List<StubHttp.Part> parts) {
            this.params = params;
            this.base = base;
            this.parts = parts;
        }

        String str(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String required(String name) {
            String v = str(name);
            if (v == null) {
                throw new Refusal(BAD_REQUEST, name + " is missing");
            }
            return v;
        }

        int integer(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        int page() {
            return Math.max(1, integer("page", 1));
        }

        int pageSize() {
            return Math.max(1, integer("pageSize", 30));
        }
    }

    JsonElement dispatch(String endpoint, Request r) {
        switch (endpoint) {
            case "login":
                return login(r);
            case "first":
                return catalog.root.getAsJsonObject("config").deepCopy();
            case "ownInf":
                return ownInfo(r);
            case "firstPage":
                return findPage(r, false);
            case "mvFirstPage":
                return findPage(r, true);
            case "send_email":
                return sendEmail(r);
            case "hotList":
                return hotList(r);
            case "newsonglist":
                return newSongs(r);
            case "genreList":
                return genreList(r);
            case "getCommentNum":
                return new com.google.gson.JsonPrimitive(commentsOf(r.required("mediaid")).size());
            case "getCreateSheetSong":
                user(r);
                return songs(r, listSongs(r.required("sheetid")));
            case "songCollection":
                return songs(r, listSongs(r.required("id")));
            case "getLikePodcast":
                return likedPodcasts(r);
            case "collect":
                return collect(r, true);
            case "cancelCollect":
                return collect(r, false);
            case "getLikeList":
                return likedSongs(r);
            case "songLists":
                return songLists(r, playlists(r.integer("is_mv", -1)));
            case "sheetList":
                return songLists(r, sheetsOf(r.str("id")));
            case "weekMonth":
                return songLists(r, new ArrayList<>(catalog.charts.values()));
            case "singerSong":
                return songs(r, singerSongs(r.required("id"), r.integer("is_mv", -1)));
            case "complaints":
                return report(r);
            case "homePageDynamic":
                return postsOf(r, firstNonNull(r.str("authorid"), r.str("userid")));
            case "owinDynamic":
                return postsOf(r, user(r).id);
            case "shareList":
                return feed(r);
            case "dynamicInf":
                return postJson(r, post(r.required("shareid")), viewer(r));
            case "dynamicLike":
                return likePost(r);
            case "getCommentList":
                return commentList(r);
            case "like":
                return like(r);
            case "comments":
                return comment(r);
            case "search":
                return search(r);
            case "getPodcast":
                return songs(r, listSongs(r.required("id")));
            case "share":
                return share(r);
            case "feedback":
                return feedback(r);
            case "keyword":
                return catalog.root.getAsJsonArray("keywords").deepCopy();
            case "editUserInf":
                return editUser(r);
            case "delDynamic":
                return deletePost(r);
            case "owinNotification":
                return notificationList(r);
            case "owinVisitors":
                return visitorList(r);
            case "modifyPasswd":
                return modifyPassword(r);
            case "podcastCategory":
                return podcastCategories(r);
            case "podcastSheet":
                return podcastSheets(r);
            case "forgotPasswd":
                return forgotPassword(r);
            case "homePageData":
                return homePage(r);
            case "bindingEmail":
                return bindEmail(r);
            case "saveip":
                return saveIp(r);
            default:
                throw new Refusal(404, "no such endpoint: " + endpoint);
        }
    }

    // ---- users ----

    JsonElement login(Request r) {
        String email = r.str("email");
        if (email != null) {
            User user = byEmail(email);
            if (user == null) {
                throw new Refusal(FAILED, "this email has no account");
            }
            if (!String.valueOf(r.str("passwd")).equals(user.passwd)) {
                throw new Refusal(FAILED, "wrong password");
            }
            return userJson(r, user);
        }
        String udid = r.required("udid");
        for (User user : users.values()) {
            if (udid.equals(user.udid) && user.email == null) {
                return userJson(r, user);
            }
        }
        User user = new User();
        user.id = "u" + (++sequence);
        user.name = "Guest " + sequence;
        user.udid = udid;
        user.resourcetype = r.integer("resourcetype", 0);
        users.put(user.id, user);
        return userJson(r, user);
    }

    User user(Request r) {
        User user = users.get(r.required("userid"));
        if (user == null) {
            throw new Refusal(INVALID_USER, "this account is no longer valid");
        }
        return user;
    }

    /** The asking user when the request names one that exists, else null. */
    User viewer(Request r) {
        String id = r.str("userid");
        return id == null ? null : users.get(id);
    }

    User byEmail(String email) {
        for (User user : users.values()) {
            if (email.equalsIgnoreCase(String.valueOf(user.email))) {
                return user;
            }
        }
        return null;
    }

    JsonObject userJson(Request r, User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("logo", user.logo != null ? user.logo : r.base + "/thumb/" + user.id + ".png");
        o.addProperty("name", user.name);
        o.addProperty("sex", user.sex);
        o.addProperty("signature", user.signature);
        o.addProperty("jump_home", 1);
        o.addProperty("email", user.email);
        o.addProperty("resourcetype", user.resourcetype);
        return o;
    }

    JsonElement ownInfo(Request r) {
        User user = user(r);
        JsonObject o = new JsonObject();
        o.add("user", userJson(r, user));
        int dynamic = 0;
        for (Post post : posts.values()) {
            if (post.authorid.equals(user.id)) {
                dynamic++;
            }
        }
        o.addProperty("dynamic", dynamic);
        o.addProperty("visitors", visitors.getOrDefault(user.id, Collections.emptyMap()).size());
        o.addProperty("notification", notifications.getOrDefault(user.id, Collections.emptyList()).size());
        int liked = 0;
        for (String key : likes) {
            if (key.startsWith(user.id + "|")) {
                liked++;
            }
        }
        o.addProperty("like", liked);
        return o;
    }

    JsonElement editUser(Request r) {
        User user = user(r);
        if (r.str("name") != null) {
            user.name = r.str("name");
        }
        if (r.str("sex") != null) {
            user.sex = r.integer("sex", user.sex);
        }
        if (r.params.containsKey("signature")) {
            user.signature = r.params.get("signature");
        }
        for (StubHttp.Part part : r.parts) {
            if ("logo".equals(part.name) && part.data.length > 0) {
                user.logo = store(r, part.data);
            }
        }
        return userJson(r, user);
    }

    String store(Request r, byte[] data) {
        String id = "f" + (++sequence);
        files.put(id, data);
        return r.base + "/Twaudio/file/" + id;
    }

    JsonElement sendEmail(Request r) {
        String email = r.required("email");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        mailCodes.put(email.toLowerCase(Locale.ROOT), code);
        return new com.google.gson.JsonPrimitive("a code was sent to " + email);
    }

    /** The last code mailed to this address; the stand-in's outbox. */
    public synchronized String mailedCode(String email) {
        return mailCodes.get(email.toLowerCase(Locale.ROOT));
    }

    void checkCode(Request r, String email) {
        String expected = mailCodes.get(email.toLowerCase(Locale.ROOT));
        if (expected == null || !expected.equals(r.str("code"))) {
            throw new Refusal(FAILED, "wrong verification code");
        }
        mailCodes.remove(email.toLowerCase(Locale.ROOT));
    }

    JsonElement bindEmail(Request r) {
        User user = user(r);
        String email = r.required("email");
        String passwd = r.required("passwd");
        User owner = byEmail(email);
        if (owner != null && owner != user) {
            throw new Refusal(FAILED, "this email is already bound");
        }
        checkCode(r, email);
        user.email = email;
        user.passwd = passwd;
        return userJson(r, user);
    }

    JsonElement forgotPassword(Request r) {
        String email = r.required("email");
        User user = byEmail(email);
        if (user == null) {
            throw new Refusal(FAILED, "this email has no account");
        }
        String passwd = r.required("passwd");
        checkCode(r, email);
        user.passwd = passwd;
        return new com.google.gson.JsonPrimitive("password changed");
    }

    JsonElement modifyPassword(Request r) {
        User user = user(r);
        if (user.passwd != null && !user.passwd.equals(r.str("old"))) {
            throw new Refusal(FAILED, "the old password is wrong");
        }
        String passwd = r.required("passwd");
        if (!passwd.equals(r.str("passwd2"))) {
            throw new Refusal(FAILED, "the two passwords differ");
        }
        user.passwd = passwd;
        return new com.google.gson.JsonPrimitive("password changed");
    }

    // ---- catalog lists ----

    JsonObject songJson(Request r, JsonObject song) {
        JsonObject o = new JsonObject();
        String id = StubCatalog.str(song, "id");
        o.addProperty("id", id);
        o.addProperty("title", StubCatalog.str(song, "title"));
        o.addProperty("author", catalog.artistName(song));
        o.addProperty("authorId", StubCatalog.str(song, "artist"));
        o.addProperty("authorType", CatalogServer.PAGE_ARTIST);
        JsonObject album = song.has("album") ? catalog.albums.get(StubCatalog.str(song, "album")) : null;
        if (album != null) {
            o.addProperty("album", StubCatalog.str(album, "title"));
            o.addProperty("albumId", StubCatalog.str(album, "id"));
        }
        o.addProperty("pic", r.base + "/thumb/" + id + ".png");
        o.addProperty("url", r.base + "/audio/" + id + ".wav");
        o.addProperty("time", StubCatalog.duration(song.get("seconds").getAsInt()));
        o.addProperty("is_mv", mv(song));
        o.addProperty("publish_date", StubCatalog.str(song, firstNonNull(song.has("added") ? "added" : null, "date")));
        int likeCount = 0;
        for (String key : likes) {
            if (key.endsWith("|" + id)) {
                likeCount++;
            }
        }
        o.addProperty("likecount", likeCount);
        return o;
    }

    JsonArray songs(Request r, List<JsonObject> all) {
        JsonArray array = new JsonArray();
        for (JsonObject song : StubCatalog.page(all, r.page(), r.pageSize())) {
            array.add(songJson(r, song));
        }
        return array;
    }

    /** The song lists of a category (a genre), or all song lists when none is named. */
    List<JsonObject> sheetsOf(String categoryId) {
        JsonObject genre = categoryId == null ? null : catalog.genres.get(categoryId);
        if (genre == null) {
            return new ArrayList<>(catalog.playlists.values());
        }
        List<JsonObject> lists = new ArrayList<>();
        for (JsonElement id : genre.getAsJsonArray("playlists")) {
            lists.add(catalog.playlists.get(id.getAsString()));
        }
        return lists;
    }

    /** The songs of a playlist, chart, album or podcast, or of a genre's playlists. */
    List<JsonObject> listSongs(String id) {
        JsonObject list = catalog.playlists.get(id);
        if (list == null) {
            list = catalog.charts.get(id);
        }
        if (list == null) {
            list = catalog.albums.get(id);
        }
        if (list != null) {
            return catalog.songsOf(list.getAsJsonArray("songs"));
        }
        JsonObject podcast = catalog.podcasts.get(id);
        if (podcast != null) {
            return catalog.songsOf(CatalogServer.ids(podcast.getAsJsonArray("episodes")));
        }
        JsonObject genre = catalog.genres.get(id);
        if (genre != null) {
            List<JsonObject> songs = new ArrayList<>();
            for (JsonElement playlist : genre.getAsJsonArray("playlists")) {
                for (JsonObject song : catalog.songsOf(catalog.playlists.get(playlist.getAsString()).getAsJsonArray("songs"))) {
                    if (!songs.contains(song)) {
                        songs.add(song);
                    }
                }
            }
            return songs;
        }
        throw new Refusal(FAILED, "no such song list: " + id);
    }

    JsonObject songListJson(Request r, JsonObject list) {
        JsonObject o = new JsonObject();
        String id = StubCatalog.str(list, "id");
        o.addProperty("id", id);
        o.addProperty("name", StubCatalog.str(list, "title"));
        o.addProperty("pic", r.base + "/thumb/" + id + ".png");
        o.addProperty("long_pic", r.base + "/thumb/" + id + ".png");
        o.addProperty("desc", StubCatalog.str(list, "desc"));
        String ownerId = firstNonNull(StubCatalog.str(list, "author"), StubCatalog.str(list, "artist"));
        JsonObject owner = ownerId == null ? null : catalog.artists.get(ownerId);
        if (owner != null) {
            o.addProperty("artist", StubCatalog.str(owner, "name"));
            o.addProperty("artistid", ownerId);
            o.addProperty("artistType", CatalogServer.PAGE_ARTIST);
            o.addProperty("artist_pic", r.base + "/thumb/" + ownerId + ".png");
        } else if (ownerId != null) {
            o.addProperty("artist", ownerId);
        }
        o.addProperty("date", firstNonNull(StubCatalog.str(list, "year"), StubCatalog.str(list, "date")));
        o.addProperty("resType", 2);
        o.addProperty("type", "INTERNET");
        int len = list.has("songs") ? list.getAsJsonArray("songs").size()
                : list.has("episodes") ? list.getAsJsonArray("episodes").size()
                : list.has("playlists") ? listSongs(id).size() : 0;
        o.addProperty("len", len);
        // pics: the covers of the first three songs, comma-separated, as the app splits them.
        StringBuilder pics = new StringBuilder();
        List<JsonObject> songs = listSongs(id);
        for (JsonObject song : songs.subList(0, Math.min(3, songs.size()))) {
            pics.append(pics.length() == 0 ? "" : ",").append(r.base).append("/thumb/").append(StubCatalog.str(song, "id")).append(".png");
        }
        o.addProperty("pics", pics.length() > 0 ? pics.toString() : r.base + "/thumb/" + id + ".png");
        return o;
    }

    JsonArray songLists(Request r, List<JsonObject> all) {
        JsonArray array = new JsonArray();
        for (JsonObject list : StubCatalog.page(all, r.page(), r.pageSize())) {
            array.add(songListJson(r, list));
        }
        return array;
    }

    /** A catalog song's or playlist's "mv": 1 for a music video (video list), 0 when it has none. */
    static int mv(JsonObject item) {
        return item.has("mv") ? item.get("mv").getAsInt() : 0;
    }

    /** The video song lists (is_mv 1: a playlist with "mv" 1 in the catalog), the music ones (0), or all. */
    List<JsonObject> playlists(int isMv) {
        List<JsonObject> lists = new ArrayList<>();
        for (JsonObject list : catalog.playlists.values()) {
            if (isMv != 0 && isMv != 1 || mv(list) == isMv) {
                lists.add(list);
            }
        }
        return lists;
    }

    /** A singer's songs; is_mv 3 (the singer's Video tab) takes only the music videos ("mv" 1). */
    List<JsonObject> singerSongs(String singerId, int isMv) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject song : catalog.songsByArtist(singerId)) {
            if (isMv != 3 || mv(song) == 1) {
                list.add(song);
            }
        }
        return list;
    }

    JsonElement findPage(Request r, boolean mv) {
        JsonObject o = new JsonObject();
        JsonArray artists = new JsonArray();
        for (JsonObject artist : catalog.artists.values()) {
            JsonObject singer = new JsonObject();
            String id = StubCatalog.str(artist, "id");
            singer.addProperty("name", StubCatalog.str(artist, "name"));
            singer.addProperty("pic", r.base + "/thumb/" + id + ".png");
            singer.addProperty("singer_id", id);
            singer.addProperty("len", catalog.songsByArtist(id).size());
            artists.add(singer);
        }
        o.add("artists", artists);
        JsonArray banner = new JsonArray();
        for (JsonObject chart : catalog.charts.values()) {
            banner.add(songListJson(r, chart));
        }
        o.add("banner", banner);
        JsonArray recommends = new JsonArray();
        for (JsonObject playlist : playlists(mv ? 1 : -1)) {
            recommends.add(songListJson(r, playlist));
        }
        o.add("recommends", recommends);
        return o;
    }

    JsonElement hotList(Request r) {
        JsonArray array = new JsonArray();
        for (JsonObject chart : catalog.charts.values()) {
            JsonObject o = songListJson(r, chart);
            o.remove("type");
            JsonArray top = new JsonArray();
            List<JsonObject> songs = catalog.songsOf(chart.getAsJsonArray("songs"));
            for (JsonObject song : songs.subList(0, Math.min(3, songs.size()))) {
                top.add(songJson(r, song));
            }
            o.add("data", top);
            array.add(o);
        }
        return array;
    }

    JsonElement newSongs(Request r) {
        List<JsonObject> all = new ArrayList<>(catalog.songs.values());
        all.sort((a, b) -> StubCatalog.str(b, "added").compareTo(StubCatalog.str(a, "added")));
        return songs(r, all);
    }

    JsonElement genreList(Request r) {
        return songLists(r, new ArrayList<>(catalog.genres.values()));
    }

    JsonElement search(Request r) {
        String text = r.required("search");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject song : catalog.songs.values()) {
            if (StubCatalog.matches(StubCatalog.str(song, "title"), text) || StubCatalog.matches(catalog.artistName(song), text)) {
                found.add(song);
            }
        }
        JsonArray array = new JsonArray();
        for (JsonObject song : found) {
            array.add(songJson(r, song));
        }
        return array;
    }

    JsonElement podcastCategories(Request r) {
        JsonArray array = new JsonArray();
        List<JsonObject> categories = new ArrayList<>();
        for (JsonElement e : catalog.root.getAsJsonArray("podcastCategories")) {
            categories.add(e.getAsJsonObject());
        }
        for (JsonObject category : StubCatalog.page(categories, r.page(), r.pageSize())) {
            JsonObject o = new JsonObject();
            String id = StubCatalog.str(category, "id");
            o.addProperty("id", id);
            o.addProperty("name", StubCatalog.str(category, "name"));
            o.addProperty("pic", r.base + "/thumb/" + id + ".png");
            o.addProperty("resType", 3);
            JsonArray data = new JsonArray();
            for (JsonObject podcast : podcastsIn(id)) {
                data.add(songListJson(r, podcast));
            }
            o.addProperty("len", data.size());
            o.add("data", data);
            array.add(o);
        }
        return array;
    }

    List<JsonObject> podcastsIn(String categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject podcast : catalog.podcasts.values()) {
            if (categoryId == null || categoryId.equals(StubCatalog.str(podcast, "category"))) {
                list.add(podcast);
            }
        }
        return list;
    }

    JsonElement podcastSheets(Request r) {
        return songLists(r, podcastsIn(r.str("category_id")));
    }

    // ---- likes ----

    JsonElement like(Request r) {
        User user = user(r);
        String mediaid = r.required("mediaid");
        boolean on = r.integer("action", 1) == 1;
        String commentId = r.str("comment_id");
        if (commentId != null) {
            Comment comment = null;
            for (Comment c : commentsOf(mediaid)) {
                if (c.id.equals(commentId)) {
                    comment = c;
                }
            }
            if (comment == null) {
                throw new Refusal(FAILED, "no such comment");
            }
            if (on) {
                comment.likedBy.add(user.id);
            } else {
                comment.likedBy.remove(user.id);
            }
            return new com.google.gson.JsonPrimitive(comment.likedBy.size());
        }
        if (on) {
            likes.add(user.id + "|" + mediaid);
        } else {
            likes.remove(user.id + "|" + mediaid);
        }
        return new com.google.gson.JsonPrimitive(on ? "liked" : "unliked");
    }

    /** A followed (collected) song list or podcast joins the same likes that getLikePodcast reads. */
    JsonElement collect(Request r, boolean on) {
        String key = user(r).id + "|" + r.required("id");
        if (on) {
            likes.add(key);
        } else {
            likes.remove(key);
        }
        return new com.google.gson.JsonPrimitive(on ? "collected" : "cancelled");
    }

    JsonElement likedSongs(Request r) {
        User user = user(r);
        int isMv = r.integer("is_mv", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject song : catalog.songs.values()) {
            if (likes.contains(user.id + "|" + StubCatalog.str(song, "id")) && (isMv != 0 && isMv != 1 || mv(song) == isMv)) {
                list.add(song);
            }
        }
        return songs(r, list);
    }

    JsonElement likedPodcasts(Request r) {
        User user = user(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject podcast : catalog.podcasts.values()) {
            if (likes.contains(user.id + "|" + StubCatalog.str(podcast, "id"))) {
                list.add(podcast);
            }
        }
        return songLists(r, list);
    }

    // ---- comments ----

    List<Comment> commentsOf(String mediaid) {
        return comments.computeIfAbsent(mediaid, k -> new ArrayList<>());
    }

    JsonObject commentJson(Comment c, User viewer) {
        User author = users.get(c.authorid);
        JsonObject o = new JsonObject();
        o.addProperty("content", c.content);
        o.addProperty("time", time(c.time));
        o.addProperty("id", c.id);
        o.addProperty("authorid", c.authorid);
        if (author != null) {
            o.addProperty("name", author.name);
            o.addProperty("signature", author.signature);
            o.addProperty("logo", author.logo);
            o.addProperty("sex", author.sex);
        }
        o.addProperty("like", c.likedBy.size());
        o.addProperty("liked", viewer != null && c.likedBy.contains(viewer.id) ? 1 : 0);
        o.addProperty("jump_home", 1);
        return o;
    }

    JsonElement comment(Request r) {
        User user = user(r);
        String mediaid = r.required("mediaid");
        String content = r.required("content");
        Comment c = new Comment();
        c.id = "c" + (++sequence);
        c.authorid = user.id;
        c.content = content;
        c.time = System.currentTimeMillis();
        commentsOf(mediaid).add(c);
        Post post = posts.get(mediaid);
        if (post != null && !post.authorid.equals(user.id)) {
            notify(post.authorid, user, 2, content, post);
        }
        JsonObject o = commentJson(c, user);
        if (o.get("logo") == null || o.get("logo").isJsonNull()) {
            o.addProperty("logo", userJson(r, user).get("logo").getAsString());
        }
        return o;
    }

    JsonElement commentList(Request r) {
        User viewer = viewer(r);
        List<Comment> list = new ArrayList<>(commentsOf(r.required("mediaid")));
        if (r.integer("commentType", 0) == 1) {
            list.sort((a, b) -> b.likedBy.size() - a.likedBy.size());
        } else {
            Collections.reverse(list);
        }
        JsonArray array = new JsonArray();
        for (Comment c : StubCatalog.page(list, r.page(), r.pageSize())) {
            JsonObject o = commentJson(c, viewer);
            User author = users.get(c.authorid);
            if (author != null && author.logo == null) {
                o.addProperty("logo", r.base + "/thumb/" + author.id + ".png");
            }
            array.add(o);
        }
        return array;
    }

    // ---- posts ----

    Post post(String id) {
        Post post = posts.get(id);
        if (post == null) {
            throw new Refusal(FAILED, "this post was deleted");
        }
        return post;
    }

    JsonObject postJson(Request r, Post post, User viewer) {
        User author = users.get(post.authorid);
        JsonObject o = new JsonObject();
        o.addProperty("authorid", post.authorid);
        o.addProperty("id", post.id);
        o.addProperty("time", time(post.time));
        o.addProperty("pics", String.join(",", post.pics));
        o.addProperty("content", post.content);
        o.addProperty("type", post.type);
        o.addProperty("like", post.likedBy.size());
        o.addProperty("comment", commentsOf(post.id).size());
        if (author != null) {
            JsonObject a = userJson(r, author);
            o.addProperty("name", author.name);
            o.addProperty("logo", a.get("logo").getAsString());
            o.addProperty("sex", author.sex);
            o.addProperty("signature", author.signature);
        }
        o.addProperty("mediaid", post.mediaid);
        if (post.mediaid != null) {
            // The app reads the shared item by the post's type: "1" mus_data, "2" mv_data,
            // "3"/"6" sys_data, "4"/"7" create_data (a list the user made).
            JsonObject song = catalog.playable(post.mediaid);
            if (song != null) {
                o.add("2".equals(post.type) ? "mv_data" : "mus_data", songJson(r, song));
            } else if ("4".equals(post.type) || "7".equals(post.type)) {
                JsonObject created = new JsonObject();
                created.addProperty("id", post.mediaid);
                created.addProperty("type", "LOCAL");
                created.addProperty("resType", "7".equals(post.type) ? 1 : 0);
                o.add("create_data", created);
            } else {
                JsonObject list = catalog.playlists.get(post.mediaid);
                if (list == null) {
                    list = catalog.charts.get(post.mediaid);
                }
                if (list == null) {
                    list = catalog.podcasts.get(post.mediaid);
                }
                if (list != null) {
                    o.add("sys_data", songListJson(r, list));
                }
            }
        }
        o.addProperty("liked", viewer != null && post.likedBy.contains(viewer.id) ? 1 : 0);
        o.addProperty("jump_home", 1);
        return o;
    }

    JsonElement share(Request r) {
        User user = user(r);
        Post post = new Post();
        post.id = "p" + (++sequence);
        post.authorid = user.id;
        post.type = r.str("type");
        post.mediaid = r.str("mediaid");
        post.content = r.params.getOrDefault("content", "");
        post.time = System.currentTimeMillis();
        for (StubHttp.Part part : r.parts) {
            if (part.fileName != null && part.data.length > 0) {
                post.pics.add(store(r, part.data));
            }
        }
        posts.put(post.id, post);
        return postJson(r, post, user);
    }

    List<Post> newestPosts() {
        List<Post> list = new ArrayList<>(posts.values());
        Collections.reverse(list);
        return list;
    }

    JsonElement feed(Request r) {
        User viewer = viewer(r);
        JsonArray array = new JsonArray();
        for (Post post : StubCatalog.page(newestPosts(), r.page(), r.pageSize())) {
            array.add(postJson(r, post, viewer));
        }
        return array;
    }

    JsonElement postsOf(Request r, String authorId) {
        if (authorId == null) {
            throw new Refusal(BAD_REQUEST, "userid is missing");
        }
        User viewer = viewer(r);
        List<Post> list = new ArrayList<>();
        for (Post post : newestPosts()) {
            if (post.authorid.equals(authorId)) {
                list.add(post);
            }
        }
        JsonArray array = new JsonArray();
        for (Post post : StubCatalog.page(list, r.page(), r.pageSize())) {
            array.add(postJson(r, post, viewer));
        }
        return array;
    }

    JsonElement likePost(Request r) {
        User user = user(r);
        Post post = post(r.required("id"));
        if (r.integer("action", 1) == 1) {
            if (post.likedBy.add(user.id) && !post.authorid.equals(user.id)) {
                notify(post.authorid, user, 1, null, post);
            }
        } else {
            post.likedBy.remove(user.id);
        }
        return new com.google.gson.JsonPrimitive(String.valueOf(post.likedBy.size()));
    }

    JsonElement deletePost(Request r) {
        User user = user(r);
        Post post = post(r.required("id"));
        if (!post.authorid.equals(user.id)) {
            throw new Refusal(FAILED, "only the author can delete this post");
        }
        posts.remove(post.id);
        comments.remove(post.id);
        return new com.google.gson.JsonPrimitive("deleted");
    }

    JsonElement report(Request r) {
        User user = user(r);
        JsonObject report = new JsonObject();
        report.addProperty("userid", user.id);
        report.addProperty("id", r.required("id"));
        report.addProperty("time", System.currentTimeMillis());
        reports.add(report);
        return new com.google.gson.JsonPrimitive("reported");
    }

    JsonElement feedback(Request r) {
        JsonObject entry = new JsonObject();
        entry.addProperty("userid", r.str("userid"));
        entry.addProperty("content", r.required("content"));
        entry.addProperty("email", r.str("email"));
        feedback.add(entry);
        return new com.google.gson.JsonPrimitive("thank you");
    }

    JsonElement saveIp(Request r) {
        String position = r.required("ad_position");
        int total = adClicks.merge(position, Math.max(0, r.integer("clicks", 1)), Integer::sum);
        return new com.google.gson.JsonPrimitive(total);
    }

    // ---- notifications and visitors ----

    void notify(String ownerId, User from, int type, String content, Post post) {
        Message m = new Message();
        m.id = "m" + (++sequence);
        m.from = from.id;
        m.type = type;
        m.content = content != null ? content : from.name + " liked your post";
        m.postId = post.id;
        m.time = System.currentTimeMillis();
        notifications.computeIfAbsent(ownerId, k -> new ArrayList<>()).add(0, m);
    }

    JsonElement notificationList(Request r) {
        User user = user(r);
        JsonArray array = new JsonArray();
        for (Message m : StubCatalog.page(notifications.getOrDefault(user.id, new ArrayList<>()), r.page(), r.pageSize())) {
            User from = users.get(m.from);
            Post post = posts.get(m.postId);
            JsonObject o = new JsonObject();
            // The app opens a message's post by this id (MsgItemClickListener -> dynamicInf shareid).
            o.addProperty("id", m.postId);
            o.addProperty("userid", m.from);
            o.addProperty("time", time(m.time));
            o.addProperty("content", m.content);
            if (post != null) {
                o.addProperty("dynamic_content", post.content);
                o.addProperty("dynamic_pic", post.pics.isEmpty() ? null : post.pics.get(0));
            }
            o.addProperty("jump", post != null ? 1 : 0);
            o.addProperty("jump_home", 1);
            if (from != null) {
                o.addProperty("logo", userJson(r, from).get("logo").getAsString());
                o.addProperty("name", from.name);
                o.addProperty("sex", from.sex);
                o.addProperty("signature", from.signature);
            }
            o.addProperty("type", m.type);
            array.add(o);
        }
        return array;
    }

    JsonElement homePage(Request r) {
        User viewer = user(r);
        String authorId = firstNonNull(r.str("authorid"), viewer.id);
        User author = users.get(authorId);
        if (author == null) {
            throw new Refusal(FAILED, "this user does not exist");
        }
        if (!author.id.equals(viewer.id)) {
            Visit visit = visitors.computeIfAbsent(author.id, k -> new LinkedHashMap<>())
                    .computeIfAbsent(viewer.id, k -> new Visit());
            visit.count++;
            visit.time = System.currentTimeMillis();
        }
        JsonObject o = new JsonObject();
        int received = 0;
        for (Post post : posts.values()) {
            if (post.authorid.equals(author.id)) {
                received += post.likedBy.size();
            }
        }
        o.addProperty("like", received);
        o.add("user", userJson(r, author));
        JsonArray sheet = new JsonArray();
        List<JsonObject> lists = new ArrayList<>(catalog.playlists.values());
        lists.addAll(catalog.charts.values());
        for (JsonObject list : lists) {
            if (likes.contains(author.id + "|" + StubCatalog.str(list, "id"))) {
                sheet.add(songListJson(r, list));
            }
        }
        o.add("sheet", sheet);
        return o;
    }

    JsonElement visitorList(Request r) {
        User user = user(r);
        List<Map.Entry<String, Visit>> list = new ArrayList<>(visitors.getOrDefault(user.id, new LinkedHashMap<>()).entrySet());
        list.sort((a, b) -> Long.compare(b.getValue().time, a.getValue().time));
        JsonArray array = new JsonArray();
        for (Map.Entry<String, Visit> e : StubCatalog.page(list, r.page(), r.pageSize())) {
            User visitor = users.get(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("userid", visitor.id);
            o.addProperty("logo", userJson(r, visitor).get("logo").getAsString());
            o.addProperty("name", visitor.name);
            o.addProperty("sex", visitor.sex);
            o.addProperty("signature", visitor.signature);
            o.addProperty("time", time(e.getValue().time));
            o.addProperty("visits", e.getValue().count);
            o.addProperty("jump_home", 1);
            array.add(o);
        }
        return array;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(millis));
    }

    static String firstNonNull(String a, String b) {
        return a != null ? a : b;
    }
}
