/*
 * Fetches a browse page for browseId and params with a JSON POST, then shows it in a three-column
 * grid as header entries, each followed by its album entries. Loading starts from initData when
 * the fragment is already visible, or from setUserVisibleHint once it becomes visible and is
 * added. The loading flag stops repeat requests. The response reaches showDownloadTask through
 * SongInfoObserver, and that method flattens the sections into GenresEntity items for the adapter.
 */
package com.tw.mp3.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.GenresEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.GenresAdapter;
import com.jalretra.youtube.entity.YoutubeHeader;

import app.base.BaseMvpFragment;
import app.database.MusicListRepository;
import app.inject.component.ShareComponent;
import app.music.api.MusicRequests;
import app.presenter.SongDetailPresenter;
import app.presenter.SongInfoObserver;
import app.ui.fragment.click.GenresItemClickListener;
import app.util.DebugLog;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.util2.StringUtils;
import app.view.DownloadView;
import app.youtube.model.AlbumItem;
import app.youtube.model.BrowseResponse2;
import app.youtube.model.BrowseSection;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.RequestBody;

import tw.free.music.downloader.mp3.download.R;

public class GenersFragment extends BaseMvpFragment<SongDetailPresenter> implements DownloadView {

    @BindView(R.id.uv)
    public RecyclerView mRecView;
    public String params;
    public String browseId;
    public GenresAdapter adapter;
    /**
     * Set at the start of loadData and cleared only when showDownloadTask gets a null response, so
     * after a successful load, later visibility changes send no new request.
     */
    public boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.ci;
    }

    @Override
    public void initInjector() {
        ShareComponent shareComponent = (ShareComponent) this.component;
        MusicListRepository repository = shareComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = shareComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        SongDetailPresenter songDetailPresenter = new SongDetailPresenter(repository, requests);
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        presenter = songDetailPresenter;
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // browseId is required by the request body; params is optional and left out when empty.
        Bundle argument = this.getArguments();
        if (argument != null) {
            browseId = argument.getString("browseId");
            params = argument.getString("params");
        }
    }

    /**
     * Builds the request body from browseId, optional params and a nested context object, then
     * posts it and routes the result to the presenter's view.
     */
    public void loadData() {
        if (loading) return;
        loading = true;
        DebugLog.log("search==loadData=" + this);
        SongDetailPresenter presenter = this.presenter;
        String browseId = this.browseId;
        String params = this.params;
        MusicRequests requests = presenter.repository;
        // For example, language "en" and country "us" give hl "en-US" and gl "us".
        String language = BaseApp.getInstance().language + "-" + BaseApp.getInstance().getCountry().toUpperCase();
        String region = BaseApp.getInstance().getCountry();
        // The client version and key come from shared preferences and fall back to the given
        // defaults when unset.
        String clientVersion = SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_VERSION", "1.20220309.01.00");
        String apiKey = SharedPrefsUtils.getString(BaseApp.getInstance(), "YOUTUBE_MUSIC_KEY", "YOUR_API_KEY");
        JsonObject body = new JsonObject();
        body.addProperty("browseId", browseId);
        // TextUtils.isEmpty covers both null and "", so either one omits the params field.
        if (!TextUtils.isEmpty(params)) {
            body.addProperty("params", params);
        }
        JsonObject context = new JsonObject();
        // The client, request and user objects are built with the StringUtils helpers and nested
        // under context; user also gets lockedSafetyMode false.
        JsonObject client = StringUtils.newJsonObjectTwoPairs("hl", language, "gl", region);
        client.addProperty("clientName", "WEB_REMIX");
        StringUtils.addJsonEntries(client, "experimentIds",
                StringUtils.addPropertiesToArray(client, "clientVersion", clientVersion, "experimentsToken", ""),
                "locationInfo", "musicAppInfo");
        JsonObject request = StringUtils.jsonWithTwoKeys(context, "client", client, "capabilities");
        StringUtils.addEmptyJsonPair(request, "internalExperimentFlags", "sessionIndex");
        JsonObject user = StringUtils.jsonWithTwoKeys(context, "request", request, "activePlayers");
        user.addProperty("lockedSafetyMode", Boolean.FALSE);
        context.add("user", user);
        // context is passed to postJsonBody together with body under the "context" key to build
        // the JSON request body.
        RequestBody requestBody = StringUtils.postJsonBody(body, "context", context, null);
        // Origin, referer and a JSON content type are sent as headers, and the key is appended to
        // the URL as a query parameter.
        HashMap headers = StringUtils.mapOfTwo("origin", "https://music.jalretra.com", "referer", "https://music.jalretra.com/new_releases");
        headers.put("Content-Type", "application/json");
        Observable observable = requests.api.postGuide(headers,
                "https://music.jalretra.com/youtubei/v1/browse?prettyPrint=false&key=" + apiKey, requestBody);
        // The response is switched by the scheduler transformer and bound to the view's lifecycle
        // before SongInfoObserver, created with true, handles it.
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(((DownloadView) presenter.view).bindToLifecycle())
                .subscribe(new SongInfoObserver(presenter, presenter.view, true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("search==onResume=" + this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The isAdded check skips visibility calls that arrive before the fragment is attached;
        // initData covers that case by checking getUserVisibleHint itself.
        super.setUserVisibleHint(isVisibleToUser);
        DebugLog.log(isVisibleToUser + "search==setUserVisibleHint=" + this);
        if (isVisibleToUser && isAdded()) loadData();
    }

    @Override
    public void initData() {
        if (getUserVisibleHint()) loadData();
    }

    @Override
    public void showDownloadTask(BrowseResponse2 tasks) {
        // Clearing loading on a null response lets a later visibility change retry.
        if (tasks == null) {
            loading = false;
            return;
        }

        ArrayList<GenresEntity> musics = new ArrayList<>();
        // Each section adds one header entry (header, null), followed by one (null, song list)
        // entry per album. For example, a section with 3 albums followed by a section of other
        // items gives header, 3 albums, header: 5 entries.
        for (BrowseSection section : tasks.sections) {
            YoutubeHeader header = section.header;
            GenresEntity music = new GenresEntity(header,null);
            musics.add(music);
            // Only the first item's type is checked; when it is an AlbumItem, every item in the
            // section is cast to AlbumItem.
            if (section.items.get(0) instanceof AlbumItem) {
                for (Object object : section.items) {
                    AlbumItem item = (AlbumItem) object;
                    SongListEntity music2 = new SongListEntity();
                    music2.setId(item.id);
                    music2.setName(item.title);
                    music2.setArtist(item.subtitle);
                    music2.setArtistid(item.artistId);
                    music2.setArtistType(item.artistPageType);
                    music2.setResFrom("FROM_YOUTUBE");
                    music2.setPic(item.pic);
                    music = new GenresEntity(null,music2);
                    musics.add(music);
                }
            }
        }

        // setNewInstance replaces the adapter's data with the freshly built list.
        adapter.setNewInstance(musics);
    }

    @Override
    public void initView(View view) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        mRecView.setLayoutManager(gridLayoutManager);

        adapter = new GenresAdapter(R.layout.d9, R.layout.d5, null);
        mRecView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GenresItemClickListener(this));
    }
}
