/*
 * Drives a page with two grids. The first holds fixed library tiles: recent, an optional download
 * tile, song lists and local. The second holds mixed entries built from song lists, top lists, a
 * YouTube group and old music. initView creates the tiles and adapters and registers with
 * EventBus; initData then starts the presenter loads, and the MultiSongView callbacks (the show*
 * methods) update the shared tile and entry fields and refresh the adapters. EventBus handlers
 * rerun single loads while registered, between initView and onDestroyView.
 */
package com.tw.mp3.activity.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MySonglistDetailsPagerActivity;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.AiEntity;
import com.tw.mp3.bean.LibEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.Aiadapter;
import com.tw.mp3.madapter.MineLibadapter;
import com.jalretra.youtube.entity.YoutubeHeader;

import app.ui.fragment.click.MineItemClickListener;
import app.ui.fragment.click.MinePageClickListener;
import app.base.BaseMvpFragment;
import app.view.MultiSongView;
import app.inject.component.ShareComponent;
import app.model.MusicsReloadEvent;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.util.cover.AudioCoverLoader;
import app.util.image.ImageRequestManager;
import app.util.image.RequestOptionsBuilder;
import app.presenter.OldMusicTileLoader;
import app.presenter.LocalListPresenter;
import app.music.core.presenter.SongListObserver;
import app.presenter.OldMusicObserver;
import app.youtube.model.VideoItem;
import app.model.PlaylistChangedEvent;
import app.model.MusicChangedEvent;
import app.model.FavoriteChangedEvent;
import app.model.BaseModel;
import app.model.SpacerModel;
import app.model.SonglistRefreshEvent;
import app.util.DebugLog;
import app.util.SchedulersTransformer;
import app.util.ResponseTransformer;
import app.util2.StringUtils;
import app.cache.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.RequestBuilder;

public class MineFragment extends BaseMvpFragment<LocalListPresenter> implements MultiSongView {
    @BindView(R.id.mf)
    public ImageView mIvCollIcon;
    @BindView(R.id.zl)
    public TextView mTvCollNum;
    @BindView(R.id.uu)
    public RecyclerView mRvLib;
    @BindView(R.id.up)
    public RecyclerView mRvAI;

    /**
     * libAdapter shows the library tiles in mRvLib; aiAdapter shows the merged entries in mRvAI.
     */
    public MineLibadapter libAdapter;
    public Aiadapter aiAdapter;

    /**
     * Set from page 1 of loadMusicsWithPage and played by clickView; a null result is replaced by
     * an empty list, so it is non-null after the first page-1 callback.
     */
    public List<MusicEntity> collectedMusic;
    /**
     * Stores results for any page other than 1.
     */
    public List<MusicEntity> otherMusic;

    /**
     * These four slots are merged, in this order, by refreshAiList, which skips a null slot.
     */
    public List<AiEntity> songlistAiEntities;
    public List<AiEntity> genreAiEntities;
    public AiEntity youtubeAiEntity;
    public AiEntity oldMusicAiEntity;

    /**
     * The tiles are created in initView and changed in place by the show* callbacks, which then
     * notify libAdapter, so those callbacks require initView to have run.
     */
    public LibEntity recentLib;
    public LibEntity downloadLib;
    public LibEntity songlistLib;
    public LibEntity localLib;

    /**
     * @param type page type
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment newInstance(int type) {
        // The page type is stored under the argument key "type".
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInjector() {
        // requireNonNull throws NullPointerException with the given message if a component method
        // returns null. The presenter is built from the app component's repository and request
        // client.
        ShareComponent shareComponent = (ShareComponent) component;
        MusicListRepository repository = shareComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = shareComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        LocalListPresenter localListPresenter = new LocalListPresenter(repository, requests);
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        presenter = localListPresenter;
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    private void loadYoutubeAi() {
        // Only media type 2 shows a YouTube entry; for any other type the method returns without
        // refreshing the grid.
        if (StringUtils.getMediaType() != 2) return;
        Map<YoutubeHeader, List<VideoItem>> youtubeResults = BaseApp.getInstance().browsePage.groupedSongs;
        if (youtubeResults != null) {
            // Only the first header of the grouped results is used, and its first video supplies
            // the cover, so that group's list must be present and non-empty. With no groups, the
            // previous youtubeAiEntity stays and the grid is still refreshed.
            Iterator<YoutubeHeader> iter = youtubeResults.keySet().iterator();
            if (iter.hasNext()) {
                YoutubeHeader header = iter.next();
                List<VideoItem> videoItems = youtubeResults.get(header);

                youtubeAiEntity = new AiEntity();
                youtubeAiEntity.setPics(Collections.singletonList(videoItems.get(0).pic));
                youtubeAiEntity.setType(2);
                youtubeAiEntity.setName(header.title);
            }
        }
        refreshAiList();
    }

    @Override
    public void initData() {
        // Starts independent loads in turn: collected music page 1, recent music, old-music tiles,
        // top lists, weekly and monthly song lists, the YouTube entry, local music, downloads and
        // song lists.
        presenter.loadMusicsWithPage(true, 1);
        presenter.loadRecentMusics();
        LocalListPresenter oldMusicPresenter = this.presenter;
        // OldMusicTileLoader is the emitter source for Observable.create, and its results go to an
        // OldMusicObserver that holds the same presenter and view.
        OldMusicTileLoader oldMusicLoader = new OldMusicTileLoader(oldMusicPresenter);
        Observable oldMusicObservable = Observable.create(oldMusicLoader);
        SchedulersTransformer schedulersTransformer = SchedulersTransformer.INSTANCE;
        // The schedulers transformer runs first, then bindToLifecycle ties the subscription to the
        // view's lifecycle.
        oldMusicObservable.compose(schedulersTransformer).compose(((MultiSongView) oldMusicPresenter.view).bindToLifecycle())
                .subscribe(new OldMusicObserver(oldMusicPresenter, oldMusicPresenter.view));
        presenter.loadTopLists();
        LocalListPresenter listPresenter = this.presenter;
        MusicListRepository repository = listPresenter.model;
        // Weekly and monthly lists are requested with the current media type and language
        // parameters. ResponseTransformer is applied after the scheduler change, and
        // SongListObserver receives the result with its flag set to false.
        Observable songListObservable = repository.api.getWeekMonthList(StringUtils.getMediaType(), repository.helper.buildLangParams());
        songListObservable.compose(schedulersTransformer).compose(ResponseTransformer.INSTANCE)
                .compose(((MultiSongView) listPresenter.view).bindToLifecycle())
                .subscribe(new SongListObserver(listPresenter, listPresenter.view, false));
        if (BaseApp.getInstance().browsePage != null) {
            loadYoutubeAi();
        }
        // Below API 23, storage permission is granted at install, so local music loads directly.
        // From API 23 it loads only when WRITE_EXTERNAL_STORAGE is already granted (0 is
        // PackageManager.PERMISSION_GRANTED); no request is made here.
        if (Build.VERSION.SDK_INT<23){
            requireActivity();
            presenter.loadLocalMusics();
        }else {
            if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                requireActivity();
                presenter.loadLocalMusics();
            }
        }
        presenter.loadDownloadMusics();
        presenter.loadSonglists();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("pageType");
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the register call in initView, so no handler runs against
        // views that are being released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ck;
    }

    @Override
    public void initView(View inflate) {
        // Every handler runs in ThreadMode.MAIN, so none can run before this method finishes
        // creating the tiles and adapters they use.
        EventBus.getDefault().register(this);
        recentLib = new LibEntity(getString(R.string.mine_recent), R.drawable.iz);
        downloadLib = new LibEntity(getString(R.string.mine_download), R.drawable.iw);
        songlistLib = new LibEntity(getString(R.string.songlist_manager), R.drawable.j0);
        localLib = new LibEntity(getString(R.string.mine_local), R.drawable.p1);

        List<LibEntity> libEntities = new ArrayList<>();
        libEntities.add(recentLib);
        // The download tile appears only for media type 2. For example, type 2 gives four tiles
        // (recent, download, song lists, local) and any other type gives three. downloadLib is
        // still created either way, so showTopMusics can update it.
        if (BaseApp.getInstance().getAppConfig().getMedia_type() ==2) {
            libEntities.add(downloadLib);
        }
        libEntities.add(songlistLib);
        libEntities.add(localLib);

        mRvLib.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        libAdapter = new MineLibadapter(R.layout.dc, libEntities);
        mRvLib.setAdapter(libAdapter);

        mRvAI.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The grid starts with no data and is filled by refreshAiList.
        aiAdapter = new Aiadapter(R.layout.cv, null);
        mRvAI.setAdapter(aiAdapter);

        libAdapter.setOnItemClickListener(new MinePageClickListener(this));
        aiAdapter.setOnItemClickListener(new MineItemClickListener(this));
        userRow = inflate.findViewById(R.id.mine_user);
        // Called with a null event to set the account row's first text and click target; each
        // later LoginStateEvent calls it again.
        showUser(null);

    }

    @OnClick({R.id.zm, R.id.a2y})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.zm: {
                // Plays the collected list from index 0 through the hosting BaseActivity's music
                // service. With no collected songs the tap does nothing, and a RemoteException is
                // only printed.
                if (collectedMusic != null && collectedMusic.size() > 0) {
                    try {
                        ((BaseActivity) requireActivity()).musicService.playList(collectedMusic, 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case R.id.a2y: {
                // Opens the song-list pager with INTENT_KEY 8.
                startActivitySafely(this,
                        new Intent(requireActivity(), MySonglistDetailsPagerActivity.class)
                                .putExtra("INTENT_KEY", 8));

            }
        }
    }


    /** The account row: the signed-in user's name opens their home page, else "Log in" opens the login screen. */
    public TextView userRow;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUser(app.model.LoginStateEvent event) {
        TextView user = userRow;
        // in is captured when this runs, so the click target stays as set here until the next
        // LoginStateEvent.
        boolean in = BaseApp.getInstance().user != null;
        user.setText(in ? BaseApp.getInstance().user.getName() : getString(R.string.login_ok));
        user.setOnClickListener(v -> startActivitySafely(this, new Intent(requireActivity(), in
                ? com.tw.mp3.activity.activity.HomePageActivity.class : com.tw.mp3.activity.activity.LoginActivity.class).putExtra("INTENT_KEY", 1)));
    }

    private void refreshAiList() {
        // Rebuilds the whole list on every call. For example, two search lists, three top lists, a
        // YouTube entry and no old-music entry give six entries in that order.
        List<AiEntity> aiEntities = new ArrayList<>();
        if (songlistAiEntities != null) {
            aiEntities.addAll(songlistAiEntities);
        }
        if (genreAiEntities != null) {
            aiEntities.addAll(genreAiEntities);
        }
        if (youtubeAiEntity != null) {
            aiEntities.add(youtubeAiEntity);
        }
        if (oldMusicAiEntity != null) {
            aiEntities.add(oldMusicAiEntity);
        }
        aiAdapter.setNewInstance(aiEntities);
    }
    @Override
    public void showOldMusic(List<MusicEntity> musics) {
        // An empty list leaves the previous old-music entry in place. Otherwise the cover comes
        // from the first song: read from the audio file for a local song, or taken from its
        // picture URL.
        if (musics.size()>0){
            oldMusicAiEntity = new AiEntity();
            oldMusicAiEntity.setName(getString(R.string.old_music));
            oldMusicAiEntity.setType(3);
            if (musics.get(0).getIsLocalMusic()){
                DebugLog.log("====showOldMusic==");
                oldMusicAiEntity.setAudioCover(new AudioCoverLoader(BaseApp.getInstance(), musics.get(0).getUrl()));
            }else {
                oldMusicAiEntity.setPics(Collections.singletonList(musics.get(0).getPic()));
            }
        }
        refreshAiList();
    }
    @Override
    public void showSearchLists(List<SongListEntity> lists) {
        // Replaces the whole song-list slot. Locale.ROOT keeps the upper-casing independent of the
        // device language. pics is split on commas, so "a.jpg,b.jpg" yields two cover entries.
        songlistAiEntities = new ArrayList<>();
        for (SongListEntity entity : lists) {
            AiEntity aiEntity = new AiEntity();
            aiEntity.setName(entity.getName().toUpperCase(Locale.ROOT));
            aiEntity.setSongListEntity(entity);
            aiEntity.setType(1);
            aiEntity.setPics(Arrays.asList(entity.getPics().split(",")));
            songlistAiEntities.add(aiEntity);
        }
        refreshAiList();
    }

    @Override
    public void showTopLists(List<SongListEntity> lists) {
        genreAiEntities = new ArrayList<>();
        DebugLog.log(lists.size() + "showFenlei==");
        for (SongListEntity entity : lists) {
            DebugLog.log(entity.get_id() + "showFenlei==" + entity.getClickCount());

            AiEntity aiEntity = new AiEntity();
            aiEntity.setName(entity.getName().toUpperCase(Locale.ROOT));
            aiEntity.setSongListEntity(entity);
            aiEntity.setType(1);
            // A top list with an empty pics string falls back to its single pic value.
            if (!TextUtils.isEmpty(entity.getPics())) {
                aiEntity.setPics(Arrays.asList(entity.getPics().split(",")));
            } else {
                aiEntity.setPics(Arrays.asList(entity.getPic()));
            }
            genreAiEntities.add(aiEntity);
        }
        refreshAiList();
    }


    @Override
    public void showMusicsWithPage(List<MusicEntity> musics, int page,boolean isLocal) {
        // Page 1 sets the collected tile's cover and count; any other page is only stored in
        // otherMusic. When isLocal is true, the list is passed to presenter.syncMusics with the
        // same page.
        if (page==1) {
            collectedMusic = musics;
            if (collectedMusic == null) {
                collectedMusic = new ArrayList<>();
            }
            if (isLocal) {
                presenter.syncMusics(collectedMusic, null, page);
            }
            if (collectedMusic.size() > 0) {
                // With no picture URL, the cover is read from the audio file at the first song's
                // url through AudioCoverLoader. The o_ drawable is the placeholder and error image
                // in both branches, and it is also shown when the list is empty.
                if (TextUtils.isEmpty(collectedMusic.get(0).getPic())){
                    ImageRequestManager imageRequestManager = AppUtils.getImageRequestForFragment(requireActivity());
                    AudioCoverLoader audioCover = new AudioCoverLoader(BaseApp.getInstance(), collectedMusic.get(0).getUrl());
                    RequestBuilder requestBuilder = imageRequestManager
                            .asDrawable();
                    requestBuilder.load(audioCover);
                            ((RequestOptionsBuilder) requestBuilder)
                            .placeholder(R.drawable.o_)
                            .error(R.drawable.o_)
                            .into(mIvCollIcon);
                }else {
                    AppUtils.getImageRequestForFragment(requireActivity())
                            .load(collectedMusic.get(0).getPic())
                            .placeholder(R.drawable.o_)
                            .error(R.drawable.o_)
                            .into(mIvCollIcon);
                }

            } else {
                mIvCollIcon.setImageResource(R.drawable.o_);
            }
            mTvCollNum.setText(getString(R.string.mine_coll_num, collectedMusic.size()));
        } else {
            otherMusic = musics;
            if (otherMusic == null) {
                otherMusic = new ArrayList<>();
            }
            if (isLocal) {
                presenter.syncMusics(otherMusic, null, page);
            }
        }
    }

    @Override
    public void showRecommendLists(List<SongListEntity> songListEntities) {
        // The count is set even for an empty list, but libAdapter is notified only when at least
        // one list exists. The cover comes from the first list's pic, or from its pic_uri through
        // AudioCoverLoader when pic is empty.
        songlistLib.setNum(String.valueOf(songListEntities.size()));
        if (songListEntities.size()>0){
            if (TextUtils.isEmpty(songListEntities.get(0).getPic())){
                songlistLib.setAudioCover(new AudioCoverLoader(BaseApp.getInstance(),songListEntities.get(0).getPic_uri()));
            }else {
                songlistLib.setBgurl(songListEntities.get(0).getPic());
            }
            libAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRecommendMusics(List<MusicEntity> musics) {

    }


    @Override
    public void showTopMusics(List<MusicEntity> musics) {
        // A null list returns early. Otherwise the count is formatted by mine_lib_num, so five
        // downloaded songs show that string filled with 5.
        if (musics ==null)return;
        downloadLib.setNum(getString(R.string.mine_lib_num,musics.size()));
        if (musics.size() != 0) {
            if (TextUtils.isEmpty(musics.get(0).getPic())){
                downloadLib.setAudioCover(new AudioCoverLoader(BaseApp.getInstance(), musics.get(0).getUrl()));
            }else {
                downloadLib.setBgurl(musics.get(0).getPic());
            }
            libAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSearchMusics(List<MusicEntity> musics) {
        // Null or empty input leaves the recent tile as it was.
        if (musics == null || musics.size() == 0) {
            return;
        }
        if (musics.size() > 0) {
            recentLib.setNum(getString(R.string.mine_lib_num, musics.size()));
        } else {
            recentLib.setNum("");
        }
        if (TextUtils.isEmpty(musics.get(0).getPic())) {
            recentLib.setAudioCover(new AudioCoverLoader(BaseApp.getInstance(), musics.get(0).getUrl()));
        } else {
            recentLib.setBgurl(musics.get(0).getPic());
        }
        libAdapter.notifyDataSetChanged();
    }

    /**
     * Each handler maps one event type to one reload: playlist changes reload top lists, and
     * songlist refreshes reload song lists. The others reload collected, recent, YouTube, download
     * and local data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFenle(PlaylistChangedEvent event) {
        presenter.loadTopLists();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(SonglistRefreshEvent event) {
        presenter.loadSonglists();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicChangedEvent event) {
        // Events with is_mv 3 do not reload the collected list.
        if (event.isMv != 3) {
            presenter.loadMusicsWithPage(false, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(SpacerModel event) {
        presenter.loadRecentMusics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(BaseModel event) {
        if (BaseApp.getInstance().browsePage != null) {
            loadYoutubeAi();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(FavoriteChangedEvent event) {
        Log.e("jsdk","====dow3==");
        presenter.loadDownloadMusics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicsReloadEvent event) {
        requireActivity();
        presenter.loadLocalMusics();
    }

    /** Logs the call for SafeDK, then starts the activity when an intent is given. */
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored rather than passed to startActivity.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
