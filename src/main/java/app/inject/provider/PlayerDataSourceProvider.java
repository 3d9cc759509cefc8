/*
 * Creates the MusicApi service from the Retrofit instance its provider gives; Retrofit builds the
 * implementation from the interface's annotations, and a null result throws NullPointerException.
 */
package app.inject.provider;

import java.util.Objects;

import javax.inject.Provider;

import app.music.api.MusicApi;
import retrofit2.Retrofit;

public final class PlayerDataSourceProvider implements Provider<MusicApi> {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public PlayerDataSourceProvider(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MusicApi get() {
    return Objects.requireNonNull(retrofitProvider.get().create(MusicApi.class), "Cannot return null from a non-@Nullable @Provides method");
  }
}
