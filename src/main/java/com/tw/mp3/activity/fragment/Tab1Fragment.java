/*
 * Shows the locally found music in a list and lets the user play all of it. initInjector builds
 * the MusicListPresenter that initData and the event handlers call. initData starts the local
 * loader when storage access allows, and the presenter reports back through showSelectableMusics,
 * which merges two separately kept result lists into the adapter. initView registers with EventBus
 * and onDestroy unregisters, so selection and favorite events reach the two refreshMusic handlers
 * on the main thread.
 */
package com.tw.mp3.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.madapter.MusicListAdapter;

import app.ui.fragment.click.Tab1ItemChildClickListener;
import app.ui.fragment.click.Tab1ItemClickListener;
import app.base.BaseMvpFragment;
import app.view.MusicSelectView;
import app.inject.component.ShareComponent;
import app.model.MusicRefreshEvent;
import app.model.FavoriteChangedEvent;
import app.database.MusicListRepository;
import app.presenter.MusicListPresenter;
import app.music.api.MusicRequests;

import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

public class Tab1Fragment extends BaseMvpFragment<MusicListPresenter> implements MusicSelectView {
    public static final int REQ_DEL_SOURCE_DATA = 100;
    @BindView(R.id.mm)
    public ImageView mIvEdit;
    @BindView(R.id.uv)
    public RecyclerView mRecView;
    /**
     * The track waiting on the REQ_DEL_SOURCE_DATA popup; onPopupResult consumes it and clears it.
     */
    public MusicEntity pendingMusic;
    /**
     * Set true only in initData, just before the loader starts; it stays false on Android M and
     * later when storage access is not granted.
     */
    public boolean permissionGranted;
    public MusicDealPopup dealPopup;
    public MusicListAdapter musicAdapter;

    /**
     * primaryMusicList holds the results reported with isSD true and secondaryMusicList holds the
     * rest; the adapter always shows primary first, then secondary.
     */
    public List<MusicEntity> primaryMusicList = new ArrayList<>();
    public List<MusicEntity> secondaryMusicList = new ArrayList<>();

    /**
     * Handles only REQ_DEL_SOURCE_DATA. pendingMusic is saved only on RESULT_OK but cleared for
     * every result of that request, so a cancelled popup leaves no track behind for the next one.
     */
    public void onPopupResult(int requestCode, int result) {
        if (requestCode == REQ_DEL_SOURCE_DATA) {
            if (result == Activity.RESULT_OK) {
                if (pendingMusic != null) {
                    presenter.saveMusic(pendingMusic, requireActivity());
                }
            }
            pendingMusic = null;
        }
    }

    @Override
    public void onSelectCancel() {
        showToast(getString(R.string.delete_success));
    }

    @OnClick({R.id.mm, R.id.f0})
    public void cliclView(View view) {
        // Only the f0 button acts here, handing the adapter's whole list to the music service from
        // index 0; an empty list returns early so no play is requested.
        if (view.getId() == R.id.f0) {
            if (musicAdapter.getData().size() == 0) return;
            // The service call can throw RemoteException, which is printed and otherwise ignored.
            try {
                ((BaseActivity) requireActivity()).musicService.playList(musicAdapter.getData(), 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showSelectableMusics(List<MusicEntity> musicFilterList, boolean isSD) {
        // Each call replaces only the half named by isSD, so the other half from an earlier report
        // stays. For example, 3 SD tracks and then 2 others give a 5-item list with the SD tracks
        // first; the empty layout is set only when both halves are empty.
        if (isSD) {
            primaryMusicList.clear();
            primaryMusicList.addAll(musicFilterList);
        } else {
            secondaryMusicList.clear();
            secondaryMusicList.addAll(musicFilterList);
        }

        List<MusicEntity> list = new ArrayList<>();
        list.addAll(primaryMusicList);
        list.addAll(secondaryMusicList);

        musicAdapter.setNewInstance(list);
        if (list.size() == 0) {
            musicAdapter.setEmptyView(R.layout.by);
        }
    }
    @Override
    public void initInjector() {
        // The presenter is built by hand from the component's repository and requests, and each
        // getter is checked for null; application() is checked but not passed to the presenter.
        MusicListRepository musicListRepository = ((ShareComponent)component).appComponent.musicListRepository();
        Objects.requireNonNull(musicListRepository, "Cannot return null from a non-@Nullable component method");
        MusicRequests musicRequests = ((ShareComponent)component).appComponent.musicRequests();
        Objects.requireNonNull(musicRequests, "Cannot return null from a non-@Nullable component method");
        MusicListPresenter musicListPresenter = new MusicListPresenter(musicListRepository,musicRequests);
        Objects.requireNonNull(((ShareComponent)component).appComponent.application(), "Cannot return null from a non-@Nullable component method");
        presenter = musicListPresenter;
        Objects.requireNonNull(((ShareComponent)component).appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    public static Tab1Fragment newInstance() {
        Tab1Fragment fragment = new Tab1Fragment();
        // The bundle is empty, so the fragment carries no parameters.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cj;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent musicRefreshEvent) {
        // The adapter finds the entry by the event's title and applies its selected flag.
        musicAdapter.updateSelection(musicRefreshEvent.title, musicRefreshEvent.selected);
    }

    @Override
    public void initData() {
        // Below Android M, storage access is granted at install, so the loader starts without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // only load local music when storage permission is already granted
            int checkPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
                presenter.startLoader(requireActivity());
            }
        } else {
            permissionGranted = true;
            presenter.startLoader(requireActivity());
        }
        // Media type 2 also loads songs through the presenter, whether or not storage access was
        // granted.
        if (StringUtils.getMediaType() == 2) {
            presenter.loadSongs();
        }
    }

    @Override
    public void initView(View view) {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initView from failing while the instance stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRecView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter starts with no data; showSelectableMusics fills it later.
        musicAdapter = new MusicListAdapter(R.layout.dg, null, requireActivity());
        mRecView.setAdapter(musicAdapter);
        // INVISIBLE hides the edit icon but keeps its space in the layout.
        mIvEdit.setVisibility(View.INVISIBLE);
        musicAdapter.setOnItemClickListener(new Tab1ItemClickListener(this));
        musicAdapter.setOnItemChildClickListener(new Tab1ItemChildClickListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(FavoriteChangedEvent favoriteChangedEvent) {
        // Uses the same media-type check as initData, so favorite changes reload songs only for
        // media type 2.
        if (StringUtils.getMediaType() == 2) {
            presenter.loadSongs();
        }
    }
}
