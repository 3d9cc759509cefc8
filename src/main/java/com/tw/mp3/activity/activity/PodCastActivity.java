/*
 * Shows a paged list of song lists in a RecyclerView wrapped in a SmartRefreshLayout. initView
 * reads the intent extras, builds the adapter and installs the refresh, load-more and click
 * listeners. initData then starts a refresh, and each page reaches showRecommendedSongs, which
 * appends or replaces data and decides whether more pages may load. From initView to onDestroy the
 * activity is registered on EventBus; a SonglistRefreshEvent with enabled false and count 2 starts
 * FindSongIndexEmitter in the background, and ResultCountObserver receives its result.
 */
package com.tw.mp3.activity.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.BokeEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.PodCastAdapter;

import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.model.SonglistRefreshEvent;
import app.music.api.MusicRequests;
import app.presenter.FindSongIndexEmitter;
import app.presenter.PlaylistPresenter2;
import app.presenter.ResultCountObserver;
import app.ui.listener.PodCastItemClickListener;
import app.ui.listener.PodCastListClickListener;
import app.ui.listener.PodCastLoadMoreListener;
import app.ui.listener.PodCastRefreshListener2;
import app.util.SchedulersTransformer;
import app.view.BokeView;

import androidx.recyclerview.widget.SimpleItemAnimator;


import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import org.greenrobot.eventbus.EventBus;

/**
 * 电台列表
 */
public class PodCastActivity
        extends BaseActivity<PlaylistPresenter2>
        implements BokeView {

    @BindView(value = R.id.uv)
    public RecyclerView mRecView;
    @BindView(value = R.id.w6)
    public SmartRefreshLayout mSmartRefresh;

    public String title;
    public String secondExtra;
    public PodCastAdapter adapter;
    public int page;


    @Override
    public void initData() {
        // autoRefresh fires the PodCastRefreshListener2 installed in initView, so initView must
        // have run first; title is the INTENT_KEY extra.
        topBar.setMidTitleText(title);
        mSmartRefresh.autoRefresh();
    }

    @Override
    public void showPagedSongs(List<SongListEntity> songLists, boolean isMore) {

    }

    @Override
    public void showBokes(List<BokeEntity> bokeEntities) {

    }

    @Override
    public void showTotal(int totals) {
        // Rebinds only the adapter row at index totals; change animations are off (see initView),
        // so that row updates without a cross-fade.
        adapter.notifyItemChanged(totals);
    }

    @Override
    public void updateProgress(int finishProgress, int totalProgress) {

    }

    @Override
    public void showHotSongs(List<SongListEntity> songLists) {

    }

    @Override
    public void showRecommendedSongs(List<SongListEntity> songLists) {
        // A load-more in progress appends the page, or marks the end when the page is empty; any
        // other state replaces the whole list.
        if (mSmartRefresh.getState() == RefreshState.Loading) {
            if (songLists != null && songLists.size() != 0) {
                mSmartRefresh.finishLoadMore(true);
                adapter.addData(songLists);
            } else {
                mSmartRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);
                // Pull-to-refresh is switched off after the first completed refresh, so the list
                // is loaded by refresh only once.
                mSmartRefresh.setEnableRefresh(false);
            }
            adapter.setNewInstance(songLists);
        }
        // A page shorter than 30 counts as the last one: 30 items keep load-more on, while 12
        // items or a null list turn it off, and nothing here turns it back on.
        if (songLists == null || songLists.size() < 30) {
            mSmartRefresh.setEnableLoadMore(false);
        }
        // The empty layout is set only when the adapter holds no rows after this page.
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(R.layout.by);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ax;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; refreshSonglist receives events on the
        // main thread only while registered.
        EventBus.getDefault().register(this);
        title = getIntent().getStringExtra("INTENT_KEY");
        secondExtra = getIntent().getStringExtra("INTENT_KEY2");
        mRecView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive through showRecommendedSongs.
        adapter = new PodCastAdapter(R.layout.cy, null);
        // Assumes the RecyclerView's animator is of type SimpleItemAnimator. requireNonNull makes a removed
        // animator fail with a NullPointerException before the cast.
        RecyclerView.ItemAnimator itemAnimator = mRecView.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        mRecView.setAdapter(adapter);
        mSmartRefresh.setOnRefreshListener(new PodCastRefreshListener2(this));
        mSmartRefresh.setOnLoadMoreListener(new PodCastLoadMoreListener(this));
        adapter.setOnItemClickListener(new PodCastListClickListener(this));
        adapter.setOnItemChildClickListener(new PodCastItemClickListener(this));
    }

    @Override
    public void injectDependencies() {
        // Builds PlaylistPresenter2 from the component's repository and request objects, failing
        // fast with NullPointerException if either is null, and stores it in typedPresenter.
        PlaybackComponent playbackComponent = (PlaybackComponent) this.component;
        MusicListRepository repository = playbackComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        PlaylistPresenter2 playlistPresenter = new PlaylistPresenter2(repository, requests);
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        typedPresenter = playlistPresenter;
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to an
        // activity that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSonglist(SonglistRefreshEvent event) {
        // Only events with enabled false and count 2 are handled; all others are ignored.
        if (!event.enabled) {
            if (event.count == 2) {
                List<SongListEntity> data = adapter.getData();
                // The emitter gets the adapter's current list and the event's name. Its work runs
                // on the schedulers set by SchedulersTransformer, is tied to the view's
                // bindToLifecycle, and ResultCountObserver receives the outcome.
                FindSongIndexEmitter emitter = new FindSongIndexEmitter(typedPresenter, data, event.name);
                Observable observable = Observable.create(emitter);
                observable.compose(SchedulersTransformer.INSTANCE)
                        .compose(((BokeView) typedPresenter.view).bindToLifecycle())
                        .subscribe(new ResultCountObserver(typedPresenter, typedPresenter.view, false));
            }
        }
    }
}
