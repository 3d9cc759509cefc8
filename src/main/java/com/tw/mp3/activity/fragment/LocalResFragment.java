/*
 * Shows a list of songs or videos for one source chosen by the fragment arguments, and starts
 * playback from that list. onCreate reads resType and fromType, and initData picks which presenter
 * load to run or builds the list from the app's cached browse result. The results arrive through
 * showRecentPlays, which fills the MusicListAdapter created in initView. EventBus events,
 * registered in initView and unregistered in onDestroy, reload or re-highlight the list. The
 * play-all button may first send the user to the overlay-permission settings screen, and playback
 * then resumes in onActivityResult.
 */
package com.tw.mp3.activity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.MusicGuanliActivity;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.MusicListAdapter;
import com.jalretra.youtube.entity.YoutubeHeader;

import app.base.BaseMvpFragment;
import app.constant.Constants;
import app.database.MusicListRepository;
import app.inject.component.ShareComponent;
import app.model.MusicChangedEvent;
import app.model.MusicRefreshEvent;
import app.model.SonglistRefreshEvent;
import app.music.api.MusicRequests;
import app.presenter.RecommendPresenter;
import app.ui.fragment.click.LocalResChildClickListener;
import app.ui.fragment.click.LocalResItemClickListener;
import app.util.DebugLog;
import app.view.RecentView;
import app.youtube.model.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

public class LocalResFragment extends BaseMvpFragment<RecommendPresenter> implements RecentView {

    @BindView(R.id.uv)
    public RecyclerView mRecView;
    @BindView(R.id.mm)
    public ImageView mIvEdit;

    /**
     * Start index for playback, remembered while the overlay-permission screen is open so that
     * onActivityResult can start from it.
     */
    public int pendingType;
    /**
     * Read from the arguments in onCreate. Both stay 0 when no arguments were set, and a fromType
     * of 0 matches no case in initData, so nothing is loaded.
     */
    public int resType;
    public int fromType;
    public MusicListAdapter adapter;
    public MusicDealPopup dealPopup;
    /**
     * Taken from the host activity's intent extra "INTENT_KEY2". When it is empty, a fromType 8
     * page shows the recommend or chart list; otherwise it shows that key's author songs.
     */
    public String songListKey;

    @Override
    public int getLayoutId() {
        return R.layout.cj;
    }

    @Override
    public void initInjector() {
        // Builds the presenter by hand from the app component's request client and repository. The
        // null checks make a null dependency fail here with a message, rather than later inside
        // the presenter.
        ShareComponent shareComponent = (ShareComponent) this.component;
        MusicRequests musicRequests = shareComponent.appComponent.musicRequests();
        Objects.requireNonNull(musicRequests, "Cannot return null from a non-@Nullable component method");
        MusicListRepository musicListRepository = shareComponent.appComponent.musicListRepository();
        Objects.requireNonNull(musicListRepository, "Cannot return null from a non-@Nullable component method");
        RecommendPresenter recommendPresenter = new RecommendPresenter(musicListRepository, musicRequests);
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        presenter = recommendPresenter;
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used when the play-all button sends the user to the
        // overlay-permission settings.
        if (requestCode == 0) { // 权限检测
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Playback starts only if the permission was granted while the user was away.
                // Below API 23, or when the permission is still missing, nothing plays.
                if (Settings.canDrawOverlays(requireActivity())) {
                    try {
                        ((BaseActivity)requireActivity()).musicService.playList(adapter.getData(), pendingType);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            resType = bundle.getInt("resType");
            fromType = bundle.getInt("fromType");
        }
    }

    @Override
    public void initData() {
        songListKey = requireActivity().getIntent().getStringExtra("INTENT_KEY2");
        // Example: fromType 8 with resType 1 and an empty key calls loadRecommend, while the same
        // page with key "abc" calls loadAuthorSongs("abc", 0), and resType 3 with that key calls
        // loadAuthorSongs("abc", 3). The other listed fromTypes load by category, MV category, MV
        // list, old music or the local cache, and any other value returns without loading.
        switch (fromType) {
            case 8:
                if (resType == 1) {
                    if (TextUtils.isEmpty(songListKey)) {
                        presenter.loadRecommend();
                    } else {
                        presenter.loadAuthorSongs(songListKey, 0);
                    }
                } else {
                    if (TextUtils.isEmpty(songListKey)) {
                        presenter.loadCharts();
                    } else {
                        presenter.loadAuthorSongs(songListKey, 3);
                    }
                }
                break;
            case 13:
                presenter.loadOldMusic();
                break;
            case 4:
                presenter.loadCategory(resType);
                break;
            case 12:
                loadLocalMusic();
                break;
            case 5:
                presenter.loadMvCategory(resType);
                break;
            case 11:
                presenter.loadMvList(resType);
                break;
            default:
                return;
        }
    }

    @Override
    public void initView(View rootView) {
        DebugLog.log("coll====initv");
        // Registration here pairs with the unregister in onDestroy; the Subscribe handlers below
        // only fire between the two.
        EventBus.getDefault().register(this);
        mRecView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter starts empty and is filled later by showRecentPlays. The click handler,
        // showRecentPlays and the MusicRefreshEvent handler all dereference it, so they rely on
        // initView having run.
        adapter = new MusicListAdapter(R.layout.dg, null, requireActivity());
        mRecView.setAdapter(adapter);
        // INVISIBLE hides the edit icon but keeps its layout space.
        if (resType == 3) {
            mIvEdit.setVisibility(View.INVISIBLE);
        }

        adapter.setOnItemClickListener(new LocalResItemClickListener(this));
        adapter.setOnItemChildClickListener(new LocalResChildClickListener(this));

    }

    @OnClick({R.id.f0, R.id.mm})
    public void cliclView(View view) {
        switch (view.getId()) {
            case R.id.mm: // 管理
                // There is nothing to manage when the list is null or empty, so the management
                // screen is never opened without songs.
                if (adapter.getData() == null || adapter.getData().size() == 0) return;
                // Without a song-list key, a SongListEntity is built with id TYPE_LOCAL when
                // resType is 1 and TYPE_FAVORITE otherwise, and it is sent with fromType and the
                // current list. With a key, only the list is sent, with INTENT_KEY 1. The cast
                // needs the adapter's list to be an ArrayList at runtime.
                if (TextUtils.isEmpty(songListKey)) {
                    SongListEntity songListEntity = new SongListEntity();
                    songListEntity.set_id(resType == 1 ? Constants.TYPE_LOCAL :
                            Constants.TYPE_FAVORITE);
                    songListEntity.setName(getString(R.string.mine_coll));
                    startActivityFromFragment(this, new Intent(requireActivity(), MusicGuanliActivity.class)
                            .putExtra("INTENT_KEY", fromType)
                            .putExtra("INTENT_KEY2", songListEntity)
                            .putParcelableArrayListExtra("INTENT_KEY3", (ArrayList) adapter.getData()));
                } else {
                    startActivityFromFragment(this, new Intent(requireActivity(), MusicGuanliActivity.class)
                            .putExtra("INTENT_KEY", 1)
                            .putParcelableArrayListExtra("INTENT_KEY3", (ArrayList) adapter.getData()));
                }
                break;
            case R.id.f0: // 全部播放
                // resType 1 plays from index 0 at once. Other types on API 23 and above first need
                // permission to draw over other apps.
                if (resType == 1) {
                    try {
                        ((BaseActivity)requireActivity()).musicService.playList(adapter.getData(), 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(requireActivity())) {
                            // Remembered so that onActivityResult starts from the same index once
                            // the user returns.
                            pendingType = 0;
                            // The "package:" URI opens the settings page for this app, and the
                            // result comes back to onActivityResult with request code 0.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + requireActivity().getPackageName()));
                            startActivityForResultFromFragment(this, intent, 0);
                        } else {
                            try {
                                ((BaseActivity)requireActivity()).musicService.playList(adapter.getData(), 0);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            ((BaseActivity)requireActivity()).musicService.playList(adapter.getData(), 0);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showRecentPlays(List<MusicEntity> musicEntities) {
        // Before the rows are replaced, the adapter's selection is set from the service's current
        // track id and its playing state. This is skipped while musicService is null or no track
        // is current, and a RemoteException is only logged, so the list is still set.
        try {
            if (((BaseActivity)requireActivity()).musicService != null) {
                MusicEntity entity = ((BaseActivity)requireActivity()).musicService.getCurrentMusic();
                if (entity != null) {
                    adapter.updateSelection(entity.getId(),
                            ((BaseActivity)requireActivity()).musicService.isPlaying());
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        adapter.setList(musicEntities);
        // For null or empty results, one empty-view layout is used for resType 1 and another for
        // every other type.
        if (musicEntities == null || musicEntities.size() == 0) {
            if (resType == 1) {
                adapter.setEmptyView(R.layout.by);
            } else {
                adapter.setEmptyView(R.layout.c2);
            }
        }
    }

    /**
     * Converts cached browse results into MusicEntity rows by copying each VideoItem field by
     * field. Only the first group in the map's iteration order is used. A null or empty map leaves
     * the list untouched.
     */
    public final void loadLocalMusic() {
        Map<YoutubeHeader, List<VideoItem>> videoMap = BaseApp.getInstance().browseResult.groupedSongs;
        if (videoMap == null) return;
        Iterator<YoutubeHeader> iterator = videoMap.keySet().iterator();
        if (iterator.hasNext()) {
            List<VideoItem> videoList = videoMap.get(iterator.next());
            ArrayList<MusicEntity> songList = new ArrayList<>();
            for (VideoItem item : videoList) {
                MusicEntity entity = new MusicEntity();
                entity.setId(item.id);
                entity.setTitle(item.title);
                entity.setAuthor(item.author);
                entity.setAuthorId(item.authorId);
                entity.setAuthorType(item.authorType);
                entity.setIs_mv(item.isMv);
                entity.setTime(item.time);
                entity.setPic(item.pic);
                songList.add(entity);
            }
            showRecentPlays(songList);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicChangedEvent event) {
        // Only fromType 8 pages react. is_mv 3 reloads resType 3 pages, and any other is_mv
        // reloads resType 1 pages.
        if (fromType != 8) {
            return;
        }
        if (event.isMv == 3) {
            if (resType == 3) {
                if (TextUtils.isEmpty(songListKey)) {
                    presenter.loadCharts();
                } else {
                    presenter.loadAuthorSongs(songListKey, 3);
                }
            }
        } else {
            if (resType == 1) {
                if (TextUtils.isEmpty(songListKey)) {
                    presenter.loadRecommend();
                } else {
                    presenter.loadAuthorSongs(songListKey, 0);
                }
            }
        }
    }

    /**
     * Runs the same source selection as initData, so a song-list refresh reloads whatever this
     * page showed; unknown fromType values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(SonglistRefreshEvent event) {
        switch (fromType) {
            case 4:
                presenter.loadCategory(resType);
                break;
            case 8:
                if (resType == 1) {
                    if (TextUtils.isEmpty(songListKey)) {
                        presenter.loadRecommend();
                    } else {
                        presenter.loadAuthorSongs(songListKey, 0);
                    }

                } else {
                    if (TextUtils.isEmpty(songListKey)) {
                        presenter.loadCharts();
                    } else {
                        presenter.loadAuthorSongs(songListKey, 3);
                    }

                }
                break;
            case 5:
                presenter.loadMvCategory(resType);
                break;
            case 11:
                presenter.loadMvList(resType);
                break;
            case 13:
                presenter.loadOldMusic();
                break;
            case 12:
                loadLocalMusic();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        DebugLog.log("refreshMusic===");
        // Only resType 1 pages re-highlight, passing the event's title as the selection key
        // together with its selected flag.
        if (resType == 1) {
            adapter.updateSelection(event.title, event.selected);
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Logs a debug line, then ignores a null intent instead of passing it to the fragment.
     */
    public static void startActivityForResultFromFragment(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same null guard for plain starts; the management button uses it.
     */
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
