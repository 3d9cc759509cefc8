/*
 * Shows a paged feed of friend entries in a vertical RecyclerView inside a pull-to-refresh layout.
 * initView registers for EventBus events and attaches the adapter and the refresh, load-more and
 * item listeners. initData then starts an automatic refresh. The presenter built in initInjector
 * delivers each page to showFriendList, which ends the running refresh or load-more and replaces
 * or appends the rows. Results from other screens either merge updated like and comment values
 * into matching rows, or play the selected row's media once overlay permission is granted; a
 * comment-deleted event reloads the feed.
 */
package com.tw.mp3.activity.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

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

import app.base.BaseMvpFragment;
import app.database.MusicListRepository;
import app.inject.component.ShareComponent;
import app.model.CommentDeletedEvent;
import app.presenter.UserSongListPresenter;
import app.ui.fragment.click.MomentsItemChildClickListener;
import app.ui.fragment.click.MomentsItemClickListener;
import app.ui.fragment.click.MomentsLoadMoreListener;
import app.ui.fragment.click.MomentsRefreshListener;
import app.view.FriendsView;
import app.music.api.MusicRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

/**
 * 朋友页
 */
public class MomentsFragment extends BaseMvpFragment<UserSongListPresenter> implements FriendsView {
    @BindView(R.id.w6)
    public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.uv)
    public RecyclerView mRecView;
    // adapter
    public FriendListAdapter friendAdapter;
    /**
     * Read in onActivityResult for request code 0 to pick the row whose mv_data is played, so it
     * must still index a row in the adapter when that result arrives.
     */
    public int selectedPosition;
    public int maxItems;
    public FriendModifyPopup modifyPopup;


    /**
     * Layout whose views carry the ids bound to mSmartRefresh, mRecView and the click view in
     * MomentsFragment_ViewBinding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ch;
    }

    @Override
    public void showFriendList(List<FriendEntity> friendList) {
        // The layout's current state tells which request this page answers: Loading means a
        // load-more page to append, anything else is a first page that replaces the list.
        if (mSmartRefresh.getState() == RefreshState.Loading) {
            if (friendList != null && friendList.size() != 0) {
                mSmartRefresh.finishLoadMore(true);
                friendAdapter.addData(friendList);
            } else {
                // An empty or null load-more page ends paging by showing the no-more-data footer
                // instead of appending.
                mSmartRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);
            }
            if (friendList == null || friendList.size() == 0) {
                // The empty view is set before setList so that an empty or null first page shows
                // the placeholder layout.
                friendAdapter.setEmptyView(R.layout.bz);
            }
            friendAdapter.setList(friendList);
        }
        // A page holds at most 30 items, so a shorter page is the last one: 25 items turns
        // load-more off, while 30 leaves it on.
        if (friendList == null || friendList.size() < 30) {
            mSmartRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void showEmptyFriends() {
        showToast(getString(R.string.delete_success));
    }

    @Override
    public void completeFriendsRefresh() {
        showToast(getString(R.string.report_success));
    }

    /**
     * Must run before the presenter is used; the cast throws ClassCastException unless the
     * fragment's component is a ShareComponent.
     */
    @Override
    public void initInjector() {
        // builds the presenter from the dependencies provided by the fragment component
        ShareComponent component = (ShareComponent) this.component;
        MusicListRepository repository = component.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = component.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        UserSongListPresenter presenter = new UserSongListPresenter(repository, requests);
        Objects.requireNonNull(component.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        this.presenter = presenter;
        Objects.requireNonNull(component.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every row whose id equals the returned entity's id gets the new like, comment and liked
        // values, and only that row is rebound through notifyItemChanged.
        if (requestCode == 123 && data != null) {
            FriendEntity entity = data.getParcelableExtra("INTENT_KEY");
            int size = friendAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(entity.getId(), friendAdapter.getItem(i).getId())) {
                    friendAdapter.getItem(i).setLike(entity.getLike());
                    friendAdapter.getItem(i).setComment(entity.getComment());
                    friendAdapter.getItem(i).setLiked(entity.getLiked());
                    friendAdapter.notifyItemChanged(i);
                }
            }
        } else if (requestCode == 0) {
            // Settings.canDrawOverlays exists only from API 23, so on older devices nothing plays.
            // On newer ones the selected row's media is sent as a one-item list starting at index
            // 0. The host must be a BaseActivity with a bound musicService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(requireActivity())) {
                try {
                    ArrayList<MusicEntity> musicList = new ArrayList<>();
                    musicList.add(friendAdapter.getItem(selectedPosition).getMv_data());
                    ((BaseActivity) requireActivity()).musicService.playList(musicList, 0);
                } catch (RemoteException e) {
                    // playList is a remote call, so a failure only logs the stack trace and
                    // nothing plays.
                    e.printStackTrace();
                }
            }
        }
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
    public void onDestroy() {
        // Pairs with the register call in initView so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it drives the refresh layout; autoRefresh reloads the first
     * page through the refresh branch of showFriendList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(CommentDeletedEvent entity) {
        mSmartRefresh.autoRefresh();
    }


    @Override
    public void initData() {
        // autoRefresh fires the refresh listener, and the page it loads ends the refresh in
        // showFriendList.
        mSmartRefresh.autoRefresh();
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        mRecView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // The adapter starts without data; rows arrive only through setList or addData in
        // showFriendList.
        friendAdapter = new FriendListAdapter(R.layout.d7, null);
        mRecView.setAdapter(friendAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(mRecView.getItemAnimator())).setSupportsChangeAnimations(false);
        mSmartRefresh.setOnRefreshListener(new MomentsRefreshListener(this));
        mSmartRefresh.setOnLoadMoreListener(new MomentsLoadMoreListener(this));
        friendAdapter.setOnItemClickListener(new MomentsItemClickListener(this));
        friendAdapter.setOnItemChildClickListener(new MomentsItemChildClickListener(this));
    }
}
