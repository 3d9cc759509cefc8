/*
 * Supplies the module's BaseApp as a Context, reading the field on each call and throwing
 * NullPointerException if it is null.
 */
package app.inject.provider;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class AppProvider implements Provider<Context> {
  public final AppModule module;

  public AppProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Objects.requireNonNull(module.app, "Cannot return null from a non-@Nullable @Provides method");
  }
}
