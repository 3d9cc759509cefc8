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

        List<String> urlTypes = rawRequest.headers().values("urlType");
        if (urlTypes.size() > 0) {
            HttpUrl newUrlPre = rawUrl;
            Request.Builder builder = rawRequest.newBuilder()
                    .removeHeader("urlType");
            // Only the first urlType value counts; any other value keeps the original host.
            if (("music").equals(urlTypes.get(0))) {
                newUrlPre = HttpUrl.parse("http://music.example");
            }
            HttpUrl.Builder newUrlBuilder = rawUrl.newBuilder();

            HttpUrl newUrl = newUrlBuilder
                    .scheme(newUrlPre.scheme())
                    .host(newUrlPre.host())
                    .port(newUrlPre.port())
                    .build();
            return chain.proceed(builder
                    .url(newUrl)
                    .build());
        }
        return chain.proceed(rawRequest);

    }
}
