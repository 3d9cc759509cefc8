/*
 * Creates the ApiService from the Retrofit instance its provider gives; Retrofit builds the
 * implementation from the interface's annotations, and a null result throws NullPointerException.
 */
package app.inject.provider;

import java.util.Objects;

import javax.inject.Provider;

import app.database.api.ApiService;
import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider<ApiService> {
  public final AppModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return Objects.requireNonNull(retrofitProvider.get().create(ApiService.class), "Cannot return null from a non-@Nullable @Provides method");
  }
}
