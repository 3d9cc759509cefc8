// Starts the loopback stand-ins of the outside services the app talks to: the app's own server
// (AppServer, /Twaudio/...) and the music catalog service (CatalogServer, /youtubei/... and the
// music site's front page), with the media they point at (StubMedia, /audio/ and /thumb/). All
// share one port, so the one setting tw.hosts=<the printed base url> points every host the code
// names (http://api.example, http://music.example, https://music.jalretra.com) at them.
//   java -cp <test class path> stubs.server.StubServers [port]
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServers {
    /** The setting read by app.inject.provider.UrlTypeInterceptor. */
    public static final String HOSTS_SETTING = "tw.hosts";

    public final AppServer appServer;
    public final CatalogServer catalogServer;
    private final HttpServer server;
    private final ExecutorService executor;

    private StubServers(HttpServer server, ExecutorService executor, AppServer appServer, CatalogServer catalogServer) {
        this.server = server;
        this.executor = executor;
        this.appServer = appServer;
        this.catalogServer = catalogServer;
    }

    /** Starts both stand-ins on the loopback address; port 0 picks a free port. */
    public static StubServers start(int port) throws IOException {
        StubCatalog catalog = StubCatalog.load();
        AppServer appServer = new AppServer(catalog);
        CatalogServer catalogServer = new CatalogServer(catalog);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Twaudio/", appServer);
        StubMedia media = new StubMedia(catalog);
        server.createContext("/audio/", media);
        server.createContext("/thumb/", media);
        server.createContext("/", catalogServer);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return new StubServers(server, executor, appServer, catalogServer);
    }

    /** The app config that /Twaudio/first hands out; a change shows in the next answer. */
    public JsonObject config() {
        return appServer.catalog.root.getAsJsonObject("config");
    }

    /** e.g. "http://127.0.0.1:40123": the value for the tw.hosts setting. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** Starts the stand-ins and points this JVM's hosts at them. */
    public static StubServers startAndPointHosts() throws IOException {
        StubServers servers = start(0);
        System.setProperty(HOSTS_SETTING, servers.baseUrl());
        return servers;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServers servers = start(port);
        System.out.println("stand-ins listening at " + servers.baseUrl());
        System.out.println("run the app with -D" + HOSTS_SETTING + "=" + servers.baseUrl());
    }
}
