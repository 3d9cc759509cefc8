/*
 * Shows a paged list of FriendEntity items with pull-to-refresh and load-more, fed by a
 * PlaylistPresenter4 through the FriendListView callbacks. initData starts an automatic refresh,
 * and showFriendListItems tells a refresh result from a load-more result by the refresh layout's
 * current state. Results from other screens come back through onActivityResult, which either
 * copies like and comment values onto matching items or plays the remembered item's video once
 * overlay permission is granted. A CommentDeletedEvent on the EventBus triggers a new refresh, so
 * the activity registers in initView and unregisters in onDestroy.
 */
package com.tw.mp3.activity.activity;

import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tw.mp3.activity.popupdialog.FriendModifyPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.FriendEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.madapter.FriendListAdapter;

import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.model.CommentDeletedEvent;
import app.music.api.MusicRequests;
import app.presenter.PlaylistPresenter4;
import app.ui.listener.FriendItemClickListener;
import app.ui.listener.MineDynamicItemClickListener;
import app.ui.listener.MineDynamicLoadMoreListener;
import app.ui.listener.MineDynamicRefreshListener;
import app.view.FriendListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

public class MineDynamicActivity extends BaseActivity<PlaylistPresenter4> implements FriendListView {

    @BindView(R.id.uv)
    public RecyclerView mRecView;
    @BindView(R.id.w6)
    public SmartRefreshLayout mSmartRefresh;

    public int currentPage;

    public FriendListAdapter adapter;

    /**
     * 悬浮窗权限授予后播放其视频的条目位置
     */
    public int clickedPosition;

    public FriendModifyPopup modifyPopup;

    /**
     * Casts the component to PlaybackComponent and fails fast with a NullPointerException if the
     * repository or request provider is missing. It then stores the presenter in typedPresenter.
     */
    @Override
    public void injectDependencies() {
        // Builds the presenter from the providers of the application component
        PlaybackComponent playbackComponent = (PlaybackComponent) component;
        MusicListRepository repository = playbackComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        PlaylistPresenter4 presenter = new PlaylistPresenter4(repository, requests);
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        typedPresenter = presenter;
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        mRecView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendListAdapter(R.layout.d7, null);
        // Change animations are switched off right after this, so notifyItemChanged in
        // onActivityResult redraws a row in place without a crossfade.
        mRecView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        mSmartRefresh.setOnRefreshListener(new MineDynamicRefreshListener(this));
        mSmartRefresh.setOnLoadMoreListener(new MineDynamicLoadMoreListener(this));
        adapter.setOnItemClickListener(new FriendItemClickListener(this));
        adapter.setOnItemChildClickListener(new MineDynamicItemClickListener(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.ae;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 with data carries an updated entry. Every item with the same id takes its
        // like, comment and liked values and is redrawn. Request 123 without data does nothing,
        // because it also fails the next test.
        if (requestCode == 123 && data != null) {
            FriendEntity friend = data.getParcelableExtra("INTENT_KEY");
            int len = adapter.getData().size();
            for (int i = 0; i < len; i++) {
                if (TextUtils.equals(friend.getId(), adapter.getItem(i).getId())) {
                    adapter.getItem(i).setLike(friend.getLike());
                    adapter.getItem(i).setComment(friend.getComment());
                    adapter.getItem(i).setLiked(friend.getLiked());
                    adapter.notifyItemChanged(i);
                }
            }
        } else if (requestCode == 0) {
            // On API 23 and later, once overlay drawing is allowed, the video of the item at
            // clickedPosition is played as a one-item list from index 0. On older versions, or
            // without the permission, nothing plays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    try {
                        List<MusicEntity> tempList = new ArrayList<MusicEntity>();
                        tempList.add(adapter.getItem(clickedPosition).getMv_data());
                        musicService.playList(tempList, 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * autoRefresh goes through the same refresh path as initData, so the list is reloaded through
     * the refresh listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(CommentDeletedEvent eveng) {
        mSmartRefresh.autoRefresh();
    }

    @Override
    public void showFriendListItems(List<FriendEntity> listItems) {
        // Loading means a load-more is in progress: a non-empty page is appended, and an empty one
        // marks the end of data.
        if (mSmartRefresh.getState() == RefreshState.Loading) {
            if (listItems != null && listItems.size() != 0) {
                mSmartRefresh.finishLoadMore(true);
                adapter.addData(listItems);
            } else {
                //显示加载完毕状态
                mSmartRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Any other state is treated as a full reload: the refresh indicator is closed and the
            // list is replaced, with the empty view set first when there are no items.
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);
                mSmartRefresh.setEnableRefresh(true);
            }
            if (listItems == null || listItems.size() == 0) {
                adapter.setEmptyView(R.layout.bz);
            }
            adapter.setList(listItems);
        }
        // A null list or a page of fewer than 30 items turns load-more off; for example 29 items
        // do, while exactly 30 leave it on.
        if (listItems == null || listItems.size() < 30)
            mSmartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void showEmptyView() {
        showToast(getString(R.string.delete_success));
    }

    @Override
    public void initData() {
        mSmartRefresh.autoRefresh();
    }

}
