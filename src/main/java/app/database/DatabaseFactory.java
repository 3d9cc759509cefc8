/*
 * A javax.inject Provider that builds a MusicListRepository from the ApiService and RequestParams
 * its two providers supply.
 */
package app.database;

import android.content.Context;

import javax.inject.Provider;

import app.database.api.ApiService;
import app.database.api.RequestParams;

public final class DatabaseFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<RequestParams> requestParamsProvider;

    public DatabaseFactory(Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider, Provider<RequestParams> requestParamsProvider) {
        this.contextProvider = contextProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.requestParamsProvider = requestParamsProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        // Each get() creates a new repository and caches nothing, so callers that need a single
        // instance must keep it. The raw Provider returns Object, which callers cast.
        return new MusicListRepository(this.apiServiceProvider.get(), this.requestParamsProvider.get());
    }
}
