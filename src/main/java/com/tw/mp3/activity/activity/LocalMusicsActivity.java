package com.tw.mp3.activity.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.BaseObserver;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.madapter.MusicListAdapter;

import java.util.List;
import java.util.Objects;

import app.constant.Constants;
import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.music.api.MusicRequests;
import app.presenter.MusicListPresenter;
import app.ui.listener.LocalMusicItemClickListener;
import app.ui.listener.LocalMusicsItemClickListener;
import app.util.SchedulersTransformer;
import app.view.MusicSelectView;
import io.reactivex.rxjava3.core.Observable;

import tw.free.music.downloader.mp3.download.R;

/**
 * A list of songs on the device: the local songs, or (INTENT_KEY true) the recently played ones.
 * A tap plays the list from there; a song's menu can delete a local song from the device.
 */
public class LocalMusicsActivity extends BaseActivity<MusicListPresenter> implements MusicSelectView {
    public RecyclerView mRecView;
    public MusicListAdapter adapter;
    public MusicDealPopup dealPopup;
    public boolean fromRecent;
    /** The song being deleted. */
    public MusicEntity pendingMusic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_musics;
    }

    @Override
    public void injectDependencies() {
        PlaybackComponent playbackComponent = (PlaybackComponent) component;
        MusicListRepository repository = playbackComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        typedPresenter = new MusicListPresenter(repository, requests);
    }

    @Override
    public void initView() {
        fromRecent = getIntent().getBooleanExtra("INTENT_KEY", false);
        if (topBar != null) {
            topBar.setMidTitleText(getString(fromRecent ? R.string.mine_recent : R.string.tab_local));
        }
        mRecView = findViewById(R.id.local_musics);
        mRecView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicListAdapter(R.layout.dg, null, this);
        mRecView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LocalMusicItemClickListener(this));
        adapter.setOnItemChildClickListener(new LocalMusicsItemClickListener(this));
    }

    @Override
    public void initData() {
        if (fromRecent) {
            MusicListRepository repository = typedPresenter.model;
            Observable.fromCallable(() -> repository.getMusicsInList(Constants.TYPE_HISTORY))
                    .compose(SchedulersTransformer.INSTANCE)
                    .compose(bindToLifecycle())
                    .subscribe(new BaseObserver<List<MusicEntity>>(this) {
                        @Override
                        public void onNext(List<MusicEntity> musics) {
                            super.onNext(musics);
                            showSelectableMusics(musics, false);
                        }
                    });
        } else {
            typedPresenter.loadSongs();
        }
    }

    /**
     * A deletion finished.
     */
    @Override
    public void onSelectCancel() {
        pendingMusic = null;
    }

    @Override
    public void showSelectableMusics(List<MusicEntity> musics, boolean isSD) {
        adapter.setList(musics);
    }
}
