/*
 * Builds the Retrofit instance both API providers use: it takes a builder and the configured
 * OkHttpClient from its two providers, sets a fixed base URL, adds an RxJava3 call adapter so
 * service methods can return Rx types, and registers a list of converter factories that parse
 * responses. Each factory gets its own new Gson instance.
 */
package app.inject.provider;

import com.google.gson.Gson;

import app.json.converter.GsonConverterFactory;
import app.music.converter.AudioConverterFactory;
import app.music.converter.BrowseConverterFactory;
import app.music.converter.BrowseConverterFactory2;
import app.music.converter.BrowseConverterFactory3;
import app.music.converter.BrowseConverterFactory4;
import app.music.converter.CipherConverterFactory;
import app.music.converter.ConfigConverterFactory;
import app.music.converter.MusicConverterFactory;
import app.music.converter.PlayerConverterFactory;
import app.music.converter.PlayerConverterFactory2;
import app.music.converter.PlaylistConverterFactory;
import app.music.converter.SearchConverterFactory;
import app.music.converter.SearchConverterFactory2;
import app.music.converter.SearchConverterFactory3;
import app.music.converter.SingerConverterFactory;
import app.music.converter.StreamConverterFactory;
import app.music.converter.SuggestionConverterFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class RetrofitProvider implements Provider<Retrofit> {
  public final AppModule module;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitProvider(AppModule module, Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both inputs come from providers and the builder is changed in place; with AppComponentImpl
    // the client already carries the URL-rewriting and connection-close interceptors, which can
    // send requests to a host other than the base URL's.
    Retrofit.Builder builder = retrofitBuilderProvider.get();
    OkHttpClient client = okHttpClientProvider.get();
    // Retrofit asks converter factories in the order they were added and uses the first one that
    // returns a converter for the body type, so each factory's position in this list decides which
    // one parses a given response; place new factories with that in mind.
    return builder.baseUrl("http://api.example")
        .client(client)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(new GsonConverterFactory(new Gson()))
        .addConverterFactory(new SuggestionConverterFactory(new Gson()))
        .addConverterFactory(new PlayerConverterFactory2(new Gson()))
        .addConverterFactory(new BrowseConverterFactory3(new Gson()))
        .addConverterFactory(new BrowseConverterFactory2(new Gson()))
        .addConverterFactory(new BrowseConverterFactory4(new Gson()))
        .addConverterFactory(new CipherConverterFactory(new Gson()))
        .addConverterFactory(new ConfigConverterFactory(new Gson()))
        .addConverterFactory(new SearchConverterFactory3(new Gson()))
        .addConverterFactory(new AudioConverterFactory(new Gson()))
        .addConverterFactory(new SingerConverterFactory(new Gson()))
        .addConverterFactory(new PlaylistConverterFactory(new Gson()))
        .addConverterFactory(new SearchConverterFactory(new Gson()))
        .addConverterFactory(new MusicConverterFactory(new Gson()))
        .addConverterFactory(new PlayerConverterFactory(new Gson()))
        .addConverterFactory(new StreamConverterFactory(new Gson()))
        .addConverterFactory(new SearchConverterFactory2(new Gson()))
        .addConverterFactory(new BrowseConverterFactory(new Gson()))
        .build();
  }

}
