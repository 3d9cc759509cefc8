/*
 * Wraps the MusicApi from its provider in a new MusicRequests on each get. The context is fetched
 * and its result dropped; with AppProvider that still throws NullPointerException when the
 * module's app is null.
 */
package app.inject.provider;

import android.content.Context;

import javax.inject.Provider;

import app.music.api.MusicApi;
import app.music.api.MusicRequests;

public final class PlayerRepositoryProvider implements Provider<MusicRequests> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public final Provider<MusicApi> dataSourceProvider;

  public PlayerRepositoryProvider(AppModule module, Provider<Context> contextProvider,
      Provider<MusicApi> dataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MusicRequests get() {
    contextProvider.get();
    return new MusicRequests(dataSourceProvider.get());
  }

}
