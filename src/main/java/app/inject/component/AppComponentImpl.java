/*
 * Wires the app's shared objects: initialize builds one provider per object, each a provider class
 * fed the providers it depends on, and the accessor methods and inject just call get on them.
 * Apart from the Context provider, every provider is wrapped by Dagger's DoubleCheck, which runs
 * the wrapped get once and returns that cached result afterwards. So the database session, HTTP
 * stack, Retrofit instance, API proxies and repositories are each single per component. A
 * component is made only through Builder, which demands an AppModule first.
 */
package app.inject.component;

import android.content.Context;

import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.DaoSession;

import app.database.DatabaseFactory;
import app.database.MusicListRepository;
import app.database.api.ApiService;
import app.database.api.RequestParams;
import app.inject.provider.AppModule;
import app.inject.provider.DaoSessionProvider;
import app.inject.provider.MusicCacheProvider;
import app.inject.provider.OkHttpBuilderProvider;
import app.inject.provider.OkHttpClientProvider;
import app.inject.provider.PlayerDataSourceProvider;
import app.inject.provider.PlayerRepositoryProvider;
import app.inject.provider.RetrofitBuilderProvider;
import app.inject.provider.RetrofitProvider;
import app.inject.provider.AppProvider;
import app.inject.provider.ApiServiceProvider;
import app.music.api.MusicApi;
import app.music.api.MusicRequests;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
    public Provider<ApiService> musicApiProvider;
    public Provider<Context> contextProvider;
    public Provider<Retrofit.Builder> retrofitBuilderProvider;
    public Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitProvider;

    public Provider<DaoSession> daoSessionProvider;
    public Provider<RequestParams> musicCacheProvider;
    public Provider<MusicListRepository> musicRepositoryProvider;
    public Provider<MusicApi> playerDataSourceProvider;
    public Provider<MusicRequests> playerRepositoryProvider;

    public AppComponentImpl(AppModule appModuleParam, Builder builder) {
        initialize(appModuleParam, builder);
    }

    /**
     * Order matters: each provider receives the fields assigned above it, so the OkHttp builder
     * comes before the client, the client and Retrofit builder before Retrofit, and Retrofit
     * before both API providers; moving a line above its dependency would pass null. Because both
     * API providers share retrofitProvider, they draw from one Retrofit and one OkHttpClient.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final Builder builder) {
        this.daoSessionProvider = DoubleCheck.provider(new DaoSessionProvider(appModuleParam));
        // Not cached, since AppProvider only reads the module's app field on each call.
        this.contextProvider = new AppProvider(appModuleParam);
        this.retrofitBuilderProvider = DoubleCheck.provider(new RetrofitBuilderProvider(appModuleParam));
        this.okHttpBuilderProvider = DoubleCheck.provider(new OkHttpBuilderProvider(appModuleParam));
        this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(appModuleParam, okHttpBuilderProvider));
        this.retrofitProvider = DoubleCheck.provider(new RetrofitProvider(appModuleParam, this.retrofitBuilderProvider, this.okHttpClientProvider));
        this.musicApiProvider = DoubleCheck.provider(new ApiServiceProvider(appModuleParam, retrofitProvider));
        this.musicCacheProvider = DoubleCheck.provider(new MusicCacheProvider(appModuleParam));
        this.musicRepositoryProvider = DoubleCheck.provider(new DatabaseFactory(this.contextProvider, musicApiProvider, musicCacheProvider));
        this.playerDataSourceProvider = DoubleCheck.provider(new PlayerDataSourceProvider(appModuleParam, retrofitProvider));
        this.playerRepositoryProvider = DoubleCheck.provider(new PlayerRepositoryProvider(appModuleParam, this.contextProvider, playerDataSourceProvider));
    }

    @Override
    public DaoSession daoSession() {
        return daoSessionProvider.get();
    }

    @Override
    public MusicListRepository musicListRepository() {
        return musicRepositoryProvider.get();
    }

    @Override
    public MusicRequests musicRequests() {
        return playerRepositoryProvider.get();
    }

    @Override
    public Context application() {
        return contextProvider.get();
    }

    /**
     * Fills the app's three fields from the cached providers, so they hold the same instances the
     * accessor methods return; the first call opens the database through DaoSessionProvider.
     */
    @Override
    public void inject(BaseApp app) {
        app.daoSession = daoSessionProvider.get();
        app.musicListRepository = musicRepositoryProvider.get();
        app.musicRequests = playerRepositoryProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        public Builder() {
        }

        /**
         * Fails with IllegalStateException naming AppModule when appModule(...) was never called.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(appModule, this);
        }

        /**
         * A null module fails here at once through Preconditions.checkNotNull, with
         * NullPointerException, rather than later in build.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

    }
}
