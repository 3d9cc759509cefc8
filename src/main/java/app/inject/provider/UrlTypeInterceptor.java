/*
 * Rewrites where each outgoing request goes, in two steps: intercept reads an optional urlType
 * marker header and may swap in the music host, then pointAtHosts may move requests for four known
 * hosts to an origin named by a system property. Only scheme, host and port change; path and query
 * stay.
 */
package app.inject.provider;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UrlTypeInterceptor implements Interceptor {
    public static final UrlTypeInterceptor INSTANCE = new UrlTypeInterceptor();


    // A "urlType" marker header is stripped; the value "music" moves the request to the music host.
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request rawRequest = chain.request();
        HttpUrl rawUrl = rawRequest.url();

        // Only the first urlType value decides the target, but removeHeader drops every copy, so
        // no marker reaches the server; any value other than music keeps the original host.
        List<String> urlTypes = rawRequest.headers().values("urlType");
        if (urlTypes.size() > 0) {
            HttpUrl newUrlPre = rawUrl;
            Request.Builder builder = rawRequest.newBuilder()
                    .removeHeader("urlType");
            if (("music").equals(urlTypes.get(0))) {
                newUrlPre = HttpUrl.parse("http://music.example");
            }
            // The new URL starts from the raw URL, keeping its path and query; for example a
            // request to the base host with urlType music keeps its path but takes the music
            // host's scheme, host and port 80, since that URL names no port.
            HttpUrl.Builder newUrlBuilder = rawUrl.newBuilder();

            HttpUrl newUrl = newUrlBuilder
                    .scheme(newUrlPre.scheme())
                    .host(newUrlPre.host())
                    .port(newUrlPre.port())
                    .build();
            return chain.proceed(pointAtHosts(builder
                    .url(newUrl)
                    .build()));
        }
        return chain.proceed(pointAtHosts(rawRequest));

    }

    /** Setting that points the hosts the code names at another origin, e.g. a stand-in on this machine. */
    public static final String HOSTS_SETTING = "tw.hosts";

    // With the setting unset, the code's own hosts stay.
    static Request pointAtHosts(Request request) {
        String hosts = System.getProperty(HOSTS_SETTING);
        // An empty or unparsable setting gives null, which leaves the request as is, as does any
        // host outside the four listed below.
        HttpUrl target = hosts == null || hosts.isEmpty() ? null : HttpUrl.parse(hosts);
        String host = request.url().host();
        if (target == null || !(host.equals("api.example") || host.equals("music.example")
                || host.equals("music.jalretra.com") || host.equals("www.jalretra.com"))) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
