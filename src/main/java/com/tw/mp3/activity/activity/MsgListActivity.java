/*
 * Lists either messages or visitors in one paged RecyclerView with pull-to-refresh and load-more.
 * The boolean INTENT_KEY extra picks the mode: true builds the visitor adapter and listeners,
 * false builds the message ones. The show methods take one page of data; the refresh state tells
 * whether to append it or replace the list. Only the adapter for the chosen mode exists, so each
 * show method may be called only in its own mode.
 */
package com.tw.mp3.activity.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.FangkeEntity;
import com.tw.mp3.bean.MsgEntity;
import com.tw.mp3.madapter.MsgAdapter;
import com.tw.mp3.madapter.MsgListAdapter;

import app.music.api.MusicRequests;
import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.presenter.PlaylistPresenter5;
import app.ui.listener.FangkeClickListener;
import app.ui.listener.MsgItemClickListener;
import app.ui.listener.MsgListLoadMoreListener;
import app.ui.listener.MsgListRefreshListener;
import app.ui.listener.MsgUserClickListener;
import app.view.MessageView;

import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

public class MsgListActivity extends BaseActivity<PlaylistPresenter5> implements MessageView {

    @BindView(R.id.w6)
    public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.uv)
    public RecyclerView mRecView;

    public MsgListAdapter messageListAdapter;
    public MsgAdapter visitorAdapter;

    /**
     * Set once from the intent in initView, and decides which of the two adapters is non-null.
     */
    public boolean isVisitorMode;
    public int pageNum;

    @Override
    public int getLayoutId() {
        return R.layout.af;
    }

    @Override
    public void initData() {
        // Starts a refresh from code, which shows the header and fires the refresh listener set on
        // this layout.
        mSmartRefresh.autoRefresh();
    }

    @Override
    public void injectDependencies() {
        PlaybackComponent component = (PlaybackComponent) this.component;
        MusicListRepository repository = component.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = component.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        PlaylistPresenter5 presenter = new PlaylistPresenter5(repository, requests);
        Objects.requireNonNull(component.appComponent.application(),
                "Cannot return null from a non-@Nullable component method");
        typedPresenter = presenter;
        Objects.requireNonNull(component.appComponent.application(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void initView() {
        isVisitorMode = getIntent().getBooleanExtra("INTENT_KEY", false);
        mRecView.setLayoutManager(new LinearLayoutManager(this));
        // Visitor mode uses MsgAdapter with the dp item layout and also retitles the top bar.
        // Message mode uses MsgListAdapter with the df item layout and keeps the default title.
        if (isVisitorMode) {
            visitorAdapter = new MsgAdapter(R.layout.dp, null);
            mRecView.setAdapter(visitorAdapter);
            topBar.setMidTitleText(getString(R.string.mine_visitors));
        } else {
            messageListAdapter = new MsgListAdapter(R.layout.df, null);
            mRecView.setAdapter(messageListAdapter);
        }

        mSmartRefresh.setOnRefreshListener(new MsgListRefreshListener(this));
        mSmartRefresh.setOnLoadMoreListener(new MsgListLoadMoreListener(this));

        if (isVisitorMode) {
            visitorAdapter.setOnItemClickListener(new FangkeClickListener(this));
        } else {
            // Message mode takes both row clicks and child clicks; visitor mode takes only row
            // clicks.
            messageListAdapter.setOnItemClickListener(new MsgItemClickListener(this));
            messageListAdapter.setOnItemChildClickListener(new MsgUserClickListener(this));
        }
    }

    /**
     * Uses messageListAdapter, which is null in visitor mode, so it applies only to the message
     * list.
     */
    @Override
    public void showMessages(List<MsgEntity> list) {
        // Loading means a load-more page: an empty page ends paging with the no-more-data footer,
        // and a non-empty one is appended.
        if (mSmartRefresh.getState() == RefreshState.Loading) {
            if (list == null || list.size() == 0) {
                mSmartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefresh.finishLoadMore(true);
                messageListAdapter.addData(list);
            }
        } else {
            // Any other state is a first page: it replaces the list. After a refresh,
            // pull-to-refresh is switched off, so a list is refreshed at most once.
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);
                mSmartRefresh.setEnableRefresh(false);
            }
            if (list == null || list.size() == 0) {
                messageListAdapter.setEmptyView(R.layout.c0);
            }
            messageListAdapter.setList(list);
        }
        //数据是否已全部加载完毕
        if (list == null || list.size() < 30) {
            mSmartRefresh.setEnableLoadMore(false);
        }
    }

    /**
     * Same paging rules as showMessages, on visitorAdapter with the c3 empty layout, so it applies
     * only in visitor mode.
     */
    @Override
    public void showVisitors(List<FangkeEntity> list) {
        if (mSmartRefresh.getState() == RefreshState.Loading) {
            if (list == null || list.size() == 0) {
                mSmartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefresh.finishLoadMore(true);
                visitorAdapter.addData(list);
            }
        } else {
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);
                mSmartRefresh.setEnableRefresh(false);
            }
            if (list == null || list.size() == 0) {
                visitorAdapter.setEmptyView(R.layout.c3);
            }
            visitorAdapter.setList(list);
        }
        //数据是否已全部加载完毕
        if (list == null || list.size() < 30) {
            mSmartRefresh.setEnableLoadMore(false);
        }
    }
}
