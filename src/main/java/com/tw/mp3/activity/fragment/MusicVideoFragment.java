/*
 * Shows one search-result category (songs, playlists or albums, or artists) or a combined list,
 * and fetches it page by page through YoutubeSearchPresenter. setHeader records the header and
 * search key, drops every adapter and the page token, and marks the data dirty. When the fragment
 * is added and visible, loadData builds the adapter for the header's pageType and sends the
 * matching request. The presenter answers through the show* callbacks, which save the next page
 * token and either append a page during load-more or replace the list. MusicRefreshEvent posts
 * arrive over EventBus and update selection marks in the song list.
 */
package com.tw.mp3.activity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tw.mp3.activity.activity.MusicGuanliActivity;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.SingerDetailsEntity;
import com.tw.mp3.bean.greendao.HistoryEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.GeshouAdapter;
import com.tw.mp3.madapter.MusicListAdapter;
import com.tw.mp3.madapter.MySonglistAdapter;
import com.tw.mp3.madapter.SearchAllAdapter;
import com.jalretra.youtube.entity.YoutubeHeader;

import app.ui.fragment.click.MusicVideoResultListener;
import app.ui.fragment.click.MusicVideoItemClickListener;
import app.ui.fragment.click.MusicVideoItemChildClickListener;
import app.ui.fragment.click.ArtistItemClickListener;
import app.ui.fragment.click.PlayButtonListener;
import app.ui.fragment.click.MusicVideoItemClickListener2;
import app.ui.fragment.click.MusicVideoHeaderClickListener;
import app.base.BaseMvpFragment;
import app.view.LibraryView;
import app.inject.component.ShareComponent;
import app.model.MusicRefreshEvent;
import app.database.MusicListRepository;
import app.presenter.YoutubeSearchPresenter;
import app.util.DebugLog;
import app.youtube.model.VideoItem;
import app.youtube.model.MusicPageInfo;
import app.youtube.model.HistoryResponse;
import app.youtube.model.ArtistSearchResponse;
import app.youtube.model.AccountResponse;
import app.youtube.model.AlbumItem;
import app.music.api.MusicRequests;
import analytics.AdManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

@SuppressWarnings({"unchecked", "unused", "CanBeFinal"})
public class MusicVideoFragment extends BaseMvpFragment<YoutubeSearchPresenter> implements LibraryView {

    @BindView(R.id.f0)
    public ConstraintLayout mPlay;
    @BindView(R.id.uv)
    public RecyclerView mRecView;
    @BindView(R.id.w6)
    public SmartRefreshLayout mSmartRefresh;

    // Read from the "type" argument in onCreate. The value 0 enables the edit screen, direct
    // playback and selection refresh; any other value makes the play button check the overlay
    // permission first on API 23 and up.
    public int musicType;
    public View rootView;
    public MusicDealPopup dealPopup;
    public MusicListAdapter musicAdapter;
    public MySonglistAdapter songlistAdapter;
    public GeshouAdapter artistAdapter;
    public SearchAllAdapter searchAdapter;
    public List<SingerDetailsEntity> singers;
    public YoutubeHeader header;
    public String searchKey;
    // Set by setHeader and cleared by loadData before any request goes out, so later visibility
    // changes do not reload the same header twice.
    public boolean dataDirty = false;
    // Continuation token for the next page: null for the first request after setHeader, then
    // replaced by each show* callback. A null or empty token switches load-more off.
    public String pageToken;

    public static MusicVideoFragment newInstance(int type) {
        MusicVideoFragment fragment = new MusicVideoFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    // Attaches click handlers only to adapters that currently exist. loadData creates new adapter
    // objects that have no listeners, so this runs again at the end of loadData as well as from
    // initView.
    public final void bindAdapterListeners() {
        if (this.musicAdapter != null) {
            this.musicAdapter.setOnItemClickListener(new MusicVideoItemClickListener(this));
            this.musicAdapter.setOnItemChildClickListener(new MusicVideoItemChildClickListener(this));
        }

        if (this.songlistAdapter != null) {
            this.songlistAdapter.setOnItemClickListener(new MusicVideoItemClickListener2(this));
        }

        if (artistAdapter != null) {
            artistAdapter.setOnItemClickListener(new ArtistItemClickListener(this));
        }

        if (this.searchAdapter != null) {
            this.searchAdapter.setOnItemClickListener(new MusicVideoHeaderClickListener(this));
            this.searchAdapter.callback = new MusicVideoCallback();
        }
    }

    @Override
    public void initInjector() {
        // The presenter is built from the repository and request objects of the shared app
        // component. requireNonNull throws a NullPointerException right away if the component
        // hands back null, before any request can use it.
        ShareComponent shareComponent = (ShareComponent) this.component;
        MusicListRepository repository = shareComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = shareComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        YoutubeSearchPresenter searchPresenter = new YoutubeSearchPresenter(repository, requests);
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        presenter = searchPresenter;
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public int getLayoutId() {
        return R.layout.cr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            musicType = args.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DebugLog.log("search==onCreateView=" + this.toString());
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void initView(View view) {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep the two calls matched.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This view is inflated with no parent and is not attached here; only its zy child is
        // wired, to a PlayButtonListener.
        this.rootView = LayoutInflater.from(requireContext())
                .inflate(R.layout.c1, null);
        rootView.findViewById(R.id.zy)
                .setOnClickListener(new PlayButtonListener(this));

        mSmartRefresh.setOnLoadMoreListener(new MusicVideoResultListener(this));
        bindAdapterListeners();
    }

    @Override
    public void initData() {
        // Loads only if the fragment is already the visible page; otherwise
        // setUserVisibleHint(true) starts the load later.
        if (getUserVisibleHint()) {
            this.loadData();
        }
    }

    public void loadData() {
        DebugLog.log("search==loadData=" + this.toString());
        // setUserVisibleHint can run before the fragment is attached, and requireActivity below
        // would then throw, so an unattached fragment returns early.
        if (!isAdded()) return;
        if (!dataDirty) return;

        // The old adapter is detached first so stale rows from the previous header are not shown
        // while the new request is in flight.
        mRecView.setAdapter(null);
        dataDirty = false;

        // A non-null singers list is shown as one combined list that is not paged, so refresh and
        // load-more are both turned off and no presenter request is sent.
        if (singers != null) {
            mPlay.setVisibility(View.GONE);
            mRecView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            searchAdapter = new SearchAllAdapter(R.layout.dk, singers);
            mRecView.setAdapter(searchAdapter);
            mSmartRefresh.setEnableRefresh(false);
            mSmartRefresh.setEnableLoadMore(false);
        } else if (header != null) {
            //显示上拉加载更多
            mSmartRefresh.setEnableRefresh(false);
            mSmartRefresh.setEnableLoadMore(true);

            // The pageType decides both the adapter and the presenter call, and both if-chains
            // must list the same types. The show* callbacks drop a result whose adapter a later
            // setHeader has cleared. An unknown type leaves the list empty and sends no request.
            final String type = header.pageType;
            if (TextUtils.equals(type, "MUSIC_VIDEO_TYPE_ATV") || TextUtils.equals(type, "MUSIC_VIDEO_TYPE_OMV")
                    || TextUtils.equals(type, "MUSIC_VIDEO_TYPE_UGC")) {//歌曲
                mPlay.setVisibility(View.VISIBLE);
                mRecView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                musicAdapter = new MusicListAdapter(R.layout.dg, null, requireActivity());
                mRecView.setAdapter(musicAdapter);
            } else if (TextUtils.equals(type, "MUSIC_PAGE_TYPE_PLAYLIST") || TextUtils.equals(type, "MUSIC_PAGE_TYPE_ALBUM")) {
                //播放列表、专辑
                mPlay.setVisibility(View.GONE);
                mRecView.setLayoutManager(new LinearLayoutManager(requireContext()));
                songlistAdapter = new MySonglistAdapter(R.layout.dd, null, 3);
                mRecView.setAdapter(songlistAdapter);
            } else if (TextUtils.equals(type, "MUSIC_PAGE_TYPE_ARTIST")) {
                mPlay.setVisibility(View.GONE);
                mRecView.setLayoutManager(new LinearLayoutManager(requireContext()));
                artistAdapter = new GeshouAdapter(R.layout.dj, null);
                mRecView.setAdapter(artistAdapter);
            }

            //加载数据
            if (TextUtils.equals(type, "MUSIC_VIDEO_TYPE_ATV") || TextUtils.equals(type, "MUSIC_VIDEO_TYPE_OMV")
                    || TextUtils.equals(type, "MUSIC_VIDEO_TYPE_UGC")) {
                // Right after setHeader pageToken is null, so this asks for the first page; later
                // load-more requests pass the token saved by showTracks.
                presenter.searchTracks(header.browseId, header.params, searchKey, pageToken);
            } else if (TextUtils.equals(type, "MUSIC_PAGE_TYPE_PLAYLIST") || TextUtils.equals(type, "MUSIC_PAGE_TYPE_ALBUM")) {
                presenter.searchAlbums(header.browseId, header.params, searchKey, pageToken);
            } else if (TextUtils.equals(type, "MUSIC_PAGE_TYPE_ARTIST")) {
                presenter.searchArtists(header.browseId, header.params, searchKey, pageToken);
            }
        }
        bindAdapterListeners();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugLog.log(isVisibleToUser + "search==setUserVisibleHint=" + this.toString());
        // Each time the page becomes visible a load is tried, but loadData itself does nothing
        // unless setHeader has marked the data dirty.
        if (isVisibleToUser && isAdded()) {
            this.loadData();
        }
    }

    // Stores the new query but does not load. Clearing all four adapters makes any late reply for
    // the previous query hit a null adapter and be dropped by its show* callback.
    public void setHeader(YoutubeHeader header, String searchKey) {
        this.header = header;
        this.searchKey = searchKey;
        this.singers = null;

        //清空对应adapter，以免数据异常
        artistAdapter = null;
        musicAdapter = null;
        songlistAdapter = null;
        searchAdapter = null;
        pageToken = null;
        dataDirty = true;
    }

    @OnClick({R.id.mm, R.id.f0})
    public void cliclView(View view) {
        switch (view.getId()) {
            case R.id.mm:
                // The edit screen opens only for type 0 and a non-empty song list.
                // MusicGuanliActivity receives mode 2 and the current songs as a parcelable list.
                if (musicAdapter.getData() == null
                        || musicAdapter.getData().size() == 0
                        || musicType != 0) {
                    return;
                }
                startActivity(new Intent(requireActivity(), MusicGuanliActivity.class)
                        .putExtra("INTENT_KEY", 2)
                        .putParcelableArrayListExtra("INTENT_KEY3", (ArrayList) musicAdapter.getData()));
                break;
            case R.id.f0:
                // Type 0 plays the whole song list from index 0. Other types on API 23 and up
                // without overlay permission open the system settings screen with request code 0
                // instead, and this tap plays nothing.
                if (musicType == 0) {
                    if (musicAdapter != null) {
                        try {
                            ((BaseActivity) requireActivity())
                                    .musicService
                                    .playList(musicAdapter.getData(), 0);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(requireActivity())) {
                            startActivityForResult(
                                    new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                            Uri.parse("package:" + requireActivity().getPackageName())),
                                    0);
                        } else {
                            try {
                                ((BaseActivity) requireActivity())
                                        .musicService
                                        .playList(musicAdapter.getData(), 0);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            ((BaseActivity) requireActivity())
                                    .musicService
                                    .playList(musicAdapter.getData(), 0);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DebugLog.log(hidden + "search==onHiddenChanged=" + this.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLog.log("search==onStart=" + this.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("search==onResume=" + this.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        // Selection marks are kept only for type 0, and only once loadData has created a song
        // adapter.
        if (musicType == 0) {
            if (musicAdapter != null) {
                musicAdapter.updateSelection(event.title, event.selected);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the guarded register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //************************************************************************//
    //                          MVP 代码块
    //************************************************************************//

    @Override
    public void showHistory(List<HistoryEntity> response) {}

    @Override
    public void showLocalFolder(MusicPageInfo pageLoadData) {}

    @Override
    public void showLocalMusics(List<MusicEntity> result) {}

    @Override
    public void showCreatedLists(List<SongListEntity> response) {}

    @Override
    public void showSearchHistory(List<String> response) {}

    // Returns early when the current page has no song adapter, for example after setHeader has
    // cleared it. Each VideoItem becomes a MusicEntity holding the fields the list and player
    // read.
    @Override
    public void showTracks(HistoryResponse pageLoadData) {
        if (musicAdapter == null) return;
        final ArrayList<MusicEntity> musicEntities = new ArrayList<>();
        for (VideoItem item : pageLoadData.getMusicEntityList()) {
            MusicEntity entity =
                    new MusicEntity();

            entity.setId(item.id);
            entity.setTitle(item.title);
            entity.setAuthor(item.author);
            entity.setAuthorId(item.authorId);
            entity.setAuthorType(item.authorType);
            entity.setIs_mv(item.isMv);
            entity.setTime(item.time);
            entity.setPic(item.pic);

            musicEntities.add(entity);
        }
        pageToken = pageLoadData.getToken();
        //尝试加载更多
        mSmartRefresh.setEnableLoadMore(!TextUtils.isEmpty(pageToken));

        // A Loading state means a load-more is in progress, so the page is appended and the footer
        // is closed. Otherwise the list is replaced, and an open refresh is ended and then
        // disabled.
        if (mSmartRefresh.getState() == RefreshState.Loading) {
            mSmartRefresh.finishLoadMore(true);
            musicAdapter.addData(musicEntities);
        } else {
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);
                mSmartRefresh.setEnableRefresh(false);
            }

            musicAdapter.setNewInstance(musicEntities);
        }
    }

    @Override
    public void showArtists(ArtistSearchResponse pageLoadData) {
        if (artistAdapter == null) return;
        // The next-page token for artist results is read from the response's title field, and an
        // empty value ends paging.
        pageToken = pageLoadData.title;
        //尝试加载更多
        mSmartRefresh.setEnableLoadMore(!TextUtils.isEmpty(pageToken));

        if (mSmartRefresh.getState() == RefreshState.Loading) {
            mSmartRefresh.finishLoadMore(true);
            artistAdapter.addData(pageLoadData.singers);
        } else {
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);
                mSmartRefresh.setEnableRefresh(false);
            }

            artistAdapter.setNewInstance(pageLoadData.singers);
        }
    }

    @Override
    public void showFolders(List<String> folders) {}

    @Override
    public void showLoadState(AccountResponse response) {
        // Playlist and album results land here. Each AlbumItem becomes a SongListEntity tagged
        // FROM_YOUTUBE, and the page is appended or replaced by the same Loading-state rule as
        // showTracks.
        if (songlistAdapter == null) return;
        final ArrayList<SongListEntity> songLists = new ArrayList<>();
        for (AlbumItem album : response.songLists) {
            SongListEntity entity =
                    new SongListEntity();

            entity.setId(album.id);
            entity.setName(album.title);
            entity.setArtist(album.subtitle);
            entity.setArtistid(album.artistId);
            entity.setArtistType(album.artistPageType);
            entity.setResFrom("FROM_YOUTUBE");
            entity.setPic(album.pic);

            songLists.add(entity);
        }
        // As in showArtists, the continuation token comes from the response's title field.
        pageToken = response.title;
        //尝试加载更多
        mSmartRefresh.setEnableLoadMore(!TextUtils.isEmpty(pageToken));

        if (mSmartRefresh.getState() == RefreshState.Loading) {
            mSmartRefresh.finishLoadMore(true);
            songlistAdapter.addData(songLists);
        } else {
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);
                mSmartRefresh.setEnableRefresh(false);
            }

            songlistAdapter.setNewInstance(songLists);
        }
    }

    /**
     * Taps on the songs of the "all" results: with showPopup the song's menu opens, otherwise the
     * song plays.
     */
    public class MusicVideoCallback implements SearchAllAdapter.Callback {
        public final MusicVideoFragment fragment = MusicVideoFragment.this;

        /**
         * With showPopup true, one MusicDealPopup is created on first use and reused for later
         * taps; otherwise the analytics event is logged and the tapped song alone is sent to the
         * music service.
         */
        public void onMusicClick(List<MusicEntity> list, int i, boolean showPopup) {
            if (showPopup) {
                if (dealPopup == null) {
                    dealPopup = new MusicDealPopup(requireContext());
                }
                dealPopup.showMusicPopup(list, i, 0);
            } else {
                AdManager.logFirebaseEvent("搜索结果", "首页点击歌曲");
                try {
                    ((BaseActivity) requireActivity())
                            .musicService
                            .playMusic(list.get(i));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
