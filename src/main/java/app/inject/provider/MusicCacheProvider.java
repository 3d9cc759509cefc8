/*
 * Returns a new, default-constructed RequestParams on each call; the module is not read.
 */
package app.inject.provider;

import javax.inject.Provider;

import app.database.api.RequestParams;

public final class MusicCacheProvider implements Provider<RequestParams> {
  public final AppModule module;

  public MusicCacheProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public RequestParams get() {
    return new RequestParams();
  }

}
