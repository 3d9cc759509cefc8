/*
 * Finishes the OkHttp client from the builder its provider supplies: a connection-close network
 * interceptor, a logging interceptor, 20-second connect, write and read timeouts, and no retry on
 * connection failure.
 */
package app.inject.provider;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider implements Provider<OkHttpClient> {
  public final AppModule module;

  public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public OkHttpClientProvider(AppModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient.Builder builder = okHttpBuilderProvider.get();
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // Level NONE means this interceptor logs nothing; it runs after the URL interceptor, since
    // application interceptors run in the order added.
    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    builder.addNetworkInterceptor(ConnectionCloseInterceptor.INSTANCE);
    TimeUnit unit = TimeUnit.SECONDS;
    builder.connectTimeout(20L, unit);
    builder.writeTimeout(20L, unit);
    builder.readTimeout(20L, unit);
    builder.addInterceptor(interceptor);
    builder.retryOnConnectionFailure(false);
    return builder.build();
  }

}
