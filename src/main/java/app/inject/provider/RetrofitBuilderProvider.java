/*
 * Returns a new, unconfigured Retrofit builder on each call; RetrofitProvider adds the base URL,
 * client and converters.
 */
package app.inject.provider;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
  public final AppModule module;

  public RetrofitBuilderProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return new Retrofit.Builder();
  }

}
