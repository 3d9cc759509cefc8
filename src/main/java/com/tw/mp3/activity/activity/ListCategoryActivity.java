/*
 * Shows a two-column grid of song lists for the SongListEntity passed in the launching intent,
 * with pull-to-refresh and load-more provided by a SmartRefreshLayout. initData starts a refresh.
 * showSongLists, the SongListsView callback, uses the layout's current state to decide whether the
 * incoming list replaces the grid or is appended to it. The refresh, load-more and item-click
 * listeners each receive this activity.
 */
package com.tw.mp3.activity.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.MySonglistAdapter;

import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.music.api.MusicRequests;
import app.presenter.RecommendSongPresenter;
import app.ui.listener.ListCategoryItemClickListener;
import app.ui.listener.ListCategoryLoadMoreListener;
import app.ui.listener.ListCategoryRefreshListener;
import app.view.SongListsView;

import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

public class ListCategoryActivity extends BaseActivity<RecommendSongPresenter> implements SongListsView {
    public MySonglistAdapter adapter;
    @BindView(R.id.uv)
    public RecyclerView mRecView;
    @BindView(R.id.w6)
    public SmartRefreshLayout mSmartRefresh;
    public int page;
    public SongListEntity songList;

    @Override // com.tw.mp3.base.BaseActivity
    public int getLayoutId() {
        return R.layout.a4;
    }

    @Override // com.tw.mp3.base.BaseActivity
    public void initData() {
        // autoRefresh puts the layout in its refreshing state and fires the refresh listener set
        // in initView, so initView must have run first.
        this.mSmartRefresh.autoRefresh();
    }

    @Override // app.view.SongListsView
    public void showSongLists(List<SongListEntity> list) {
        // Loading is the load-more state. An empty or null page ends paging with a no-more-data
        // footer, while a non-empty page is appended.
        if (this.mSmartRefresh.getState() == RefreshState.Loading) {
            if (list == null || list.size() == 0) {
                this.mSmartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                this.mSmartRefresh.finishLoadMore(true);
                this.adapter.addData(list);
            }
        } else {
            // After the first refresh completes, pull-to-refresh is switched off, so later pages
            // arrive only through load-more.
            if (this.mSmartRefresh.getState() == RefreshState.Refreshing) {
                this.mSmartRefresh.finishRefresh(true);
                this.mSmartRefresh.setEnableRefresh(false);
            }
            this.adapter.setNewInstance(list);
        }
        // Any page shorter than 30 turns load-more off. A full page of 30 keeps it on, while a
        // page of 12 ends paging even though it was added.
        if (list == null || list.size() < 30) {
            this.mSmartRefresh.setEnableLoadMore(false);
        }
        // The empty view is checked against the adapter's total data, not this page, so an empty
        // load-more page after earlier data shows no empty view.
        if (this.adapter.getData().size() == 0) {
            this.adapter.setEmptyView(R.layout.by);
        }
    }

    @Override // com.tw.mp3.base.BaseActivity
    public void initView() {
        // The launching intent must carry a SongListEntity under INTENT_KEY. If it does not,
        // songList is null and the title line below throws.
        this.songList = (SongListEntity) getIntent().getParcelableExtra("INTENT_KEY");
        this.mRecView.setLayoutManager(new GridLayoutManager(this, 2));
        MySonglistAdapter mySonglistAdapter = new MySonglistAdapter(R.layout.de, null);
        this.adapter = mySonglistAdapter;
        this.mRecView.setAdapter(mySonglistAdapter);
        this.topBar.setMidTitleText(this.songList.getName());
        this.mSmartRefresh.setOnLoadMoreListener(new ListCategoryLoadMoreListener(this));
        this.mSmartRefresh.setOnRefreshListener(new ListCategoryRefreshListener(this));
        this.adapter.setOnItemClickListener(new ListCategoryItemClickListener(this));
    }

    @Override // com.tw.mp3.base.BaseActivity
    public void injectDependencies() {
        PlaybackComponent playbackComponent = (PlaybackComponent) this.component;
        MusicListRepository musicListRepository = playbackComponent.appComponent.musicListRepository();
        Objects.requireNonNull(musicListRepository, "Cannot return null from a non-@Nullable component method");
        MusicRequests musicRequests = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(musicRequests, "Cannot return null from a non-@Nullable component method");
        RecommendSongPresenter recommendSongPresenter = new RecommendSongPresenter(musicListRepository, musicRequests);
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        this.typedPresenter = recommendSongPresenter;
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
}
