/*
 * Shows song lists in a three-column grid with pull-to-refresh and load more, filled by
 * YoutubeMusicPresenter through two view callbacks. onCreate reads isVideo from the arguments, and
 * initView reads header and sourceId from the host activity's intent and wires the listener
 * classes. initData starts an automatic refresh. showSelectableLists decides the end of paging
 * from the page size of 30. showSongListsByKeyword decides it from a next-page token kept in
 * pendingId.
 */
package com.tw.mp3.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.MySonglistAdapter;
import com.jalretra.youtube.entity.YoutubeHeader;

import app.base.BaseMvpFragment;
import app.database.MusicListRepository;
import app.inject.component.ShareComponent;
import app.music.api.MusicRequests;
import app.presenter.YoutubeMusicPresenter;
import app.ui.fragment.click.SonglistItemClickListener;
import app.ui.fragment.click.SonglistLoadMoreListener;
import app.ui.fragment.click.SonglistRefreshListener;
import app.view.SongListSelectView;

import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

public class SonglistFragment extends BaseMvpFragment<YoutubeMusicPresenter>
        implements SongListSelectView {
    @BindView(R.id.uv) public RecyclerView mRecView;
    @BindView(R.id.w6) public SmartRefreshLayout mSmartRefresh;
    /**
     * Taken from the activity intent extra INTENT_KEY2, not from the fragment arguments.
     */
    public YoutubeHeader header;
    public MySonglistAdapter songlistAdapter;
    public String sourceId;
    /**
     * Next-page token; null or empty means there are no further pages.
     */
    public String pendingId;
    /**
     * False when no arguments are given.
     */
    public boolean isVideo;
    public int type;

    @Override
    public void showSelectableLists(List<SongListEntity> result) {
        RefreshState currentStatus = mSmartRefresh.getState();
        // A non-empty page is appended while loading more; an empty page marks no more data.
        if (currentStatus == RefreshState.Loading) {
            if (result != null && result.size() != 0) {
                mSmartRefresh.finishLoadMore(true);
                songlistAdapter.addData(result);
            } else mSmartRefresh.finishLoadMoreWithNoMoreData();
        } else {
            if (currentStatus == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);
                mSmartRefresh.setEnableRefresh(false);
            }
            // The empty view is set before setList so a null or empty first result shows it.
            if (result == null || result.size() == 0)
                songlistAdapter.setEmptyView(R.layout.c0);
            songlistAdapter.setList(result);
        }
        // Fewer than 30 items, e.g. 8, ends paging by turning off load-more.
        if (result == null || result.size() < 30) mSmartRefresh.setEnableLoadMore(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn;
    }

    @Override
    public void initInjector() {
        // Builds the presenter from the component's dependencies
        ShareComponent shareComponent = (ShareComponent) component;
        MusicListRepository repository = shareComponent.appComponent.musicListRepository();
        // Fails fast with NullPointerException if the component returns null.
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = shareComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        YoutubeMusicPresenter youtubePresenter = new YoutubeMusicPresenter(repository, requests);
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        presenter = youtubePresenter;
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isVideo = arguments.getBoolean("isVideo");
        }
    }

    @Override
    public void initView(View v) {
        // Depends on the host activity having been started with these extras; a missing extra
        // leaves the field null.
        header = requireActivity().getIntent().getParcelableExtra("INTENT_KEY2");
        sourceId = requireActivity().getIntent().getStringExtra("INTENT_KEY3");
        // Three song lists per row.
        mRecView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        songlistAdapter = new MySonglistAdapter(R.layout.de, null);
        mRecView.setAdapter(songlistAdapter);

        mSmartRefresh.setOnRefreshListener(new SonglistRefreshListener(this));
        mSmartRefresh.setOnLoadMoreListener(new SonglistLoadMoreListener(this));
        songlistAdapter.setOnItemClickListener(new SonglistItemClickListener(this));
    }

    @Override
    public void initData() {
        mSmartRefresh.autoRefresh();
    }

    @Override
    public void showSongListsByKeyword(List<SongListEntity> data, String nextPageToken) {
        pendingId = nextPageToken;
        // Load-more stays on only while a token exists; a null token turns it off before the page
        // is shown.
        mSmartRefresh.setEnableLoadMore(!TextUtils.isEmpty(pendingId));
        // Unlike showSelectableLists, an empty page while loading still finishes load-more as
        // successful.
        if (mSmartRefresh.getState() == RefreshState.Loading) {
            mSmartRefresh.finishLoadMore(true);
            songlistAdapter.addData(data);
        } else {
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);
                mSmartRefresh.setEnableRefresh(false);
            }
            // The given list replaces the adapter's data, and no empty view is set on this path.
            songlistAdapter.setNewInstance(data);
        }
    }
}
