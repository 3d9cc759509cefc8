/*
 * Adds a Connection: close header to every request it sees, asking the server to close the
 * connection after the response; it holds no state, so one shared instance serves all clients.
 */
package app.inject.provider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ConnectionCloseInterceptor implements Interceptor {
    public static final ConnectionCloseInterceptor INSTANCE = new ConnectionCloseInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder()
                .addHeader("Connection", "close");
        return chain.proceed(requestBuilder.build());
    }
}
