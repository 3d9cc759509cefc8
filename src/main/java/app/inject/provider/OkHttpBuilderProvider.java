/*
 * Returns a new OkHttp builder on each call with UrlTypeInterceptor as its first application
 * interceptor, so it runs before those OkHttpClientProvider adds.
 */
package app.inject.provider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderProvider implements Provider<OkHttpClient.Builder> {
  public final AppModule module;

  public OkHttpBuilderProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.addInterceptor(UrlTypeInterceptor.INSTANCE);
    return builder;
  }

}
