/*
 * Shows the user's playlists in a list that can be reordered by dragging. The isCreate argument
 * picks the set: created lists come from loadSongsByType(0), the others from loadSongLists, with
 * the add button hidden for them. A finished drag sends the whole reordered list back to the
 * presenter to be saved. SonglistRefreshEvent posts over EventBus reload whichever set this
 * instance shows, and the presenter answers through showPlaylists.
 */
package com.tw.mp3.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.MySonglistAdapter;

import app.ui.fragment.click.MySonglistItemClickListener;
import app.ui.fragment.click.SonglistCreateClickListener;
import app.ui.fragment.click.SonglistDeleteClickListener;
import app.ui.fragment.click.SonglistSelectAllClickListener;
import app.ui.fragment.click.SonglistChildClickListener;
import app.base.BaseMvpFragment;
import app.view.PlaylistView;
import app.inject.component.ShareComponent;
import app.model.SonglistRefreshEvent;
import app.database.MusicListRepository;
import app.presenter.SongListPresenter3;
import app.music.api.MusicRequests;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

@SuppressWarnings({"unchecked", "rawtypes", "unused", "CanBeFinal"})
public class MySonglistFragment extends BaseMvpFragment<SongListPresenter3> implements PlaylistView {

    @BindView(R.id.lt)
    public ImageView mIvSonglistAdd;
    @BindView(R.id.n7)
    public ImageView mIvSonglistEdit;
    @BindView(R.id.n0)
    public LinearLayout mOkGroup;
    @BindView(R.id.v7)
    public RecyclerView mRvSonglist;
    @BindView(R.id.ua)
    public TextView mTvSonglistNum;

    // Constant 0, assigned in the static initializer below.
    public static final int defaultPosition;
    public MySonglistAdapter songlistAdapter;//歌单列表的适配器
    // Taken from the "isCreate" argument in onCreate; it stays false when no arguments were given.
    public boolean isCreate;
    public MusicDealPopup dealPopup;

    static {
        defaultPosition = 0;
    }

    @Override
    public void initInjector() {
        ShareComponent shareComponent = (ShareComponent) this.component;
        MusicListRepository repository = shareComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = shareComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        SongListPresenter3 songListPresenter = new SongListPresenter3(repository, requests);
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        presenter = songListPresenter;
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public int getLayoutId() {
        return R.layout.co;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            isCreate = args.getBoolean("isCreate");
        }
    }

    @Override
    public void initView(View view) {
        // Registered without an isRegistered check, so initView must not run twice before
        // onDestroy unregisters; EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        mRvSonglist.setLayoutManager(new LinearLayoutManager(requireContext()));
        songlistAdapter = new MySonglistAdapter(R.layout.dd, null);
        mRvSonglist.setAdapter(songlistAdapter);
        //添加拖动
        songlistAdapter.getDraggableModule().setToggleViewId(R.id.n6);
        songlistAdapter.getDraggableModule().setDragEnabled(true);
        songlistAdapter.getDraggableModule().setDragOnLongPressEnabled(false);
        songlistAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {}

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int fromPosition, RecyclerView.ViewHolder targetViewHolder, int toPosition) {}

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // After any drag the full current order is saved, not just the moved item: mode 2
                // for the created lists, mode 3 for the others.
                presenter.addTracksToLists(songlistAdapter.getData(), isCreate ? 2 : 3);
            }
        });
        //设置监听事件
        songlistAdapter.setOnItemClickListener(new MySonglistItemClickListener(this));
        songlistAdapter.setOnItemChildClickListener(new SonglistChildClickListener(this));

        mIvSonglistAdd.setOnClickListener(new SonglistCreateClickListener(this));
        mIvSonglistEdit.setOnClickListener(new SonglistSelectAllClickListener(this));
        mOkGroup.setOnClickListener(new SonglistDeleteClickListener(this));
    }

    @Override
    public void initData() {
        // Created lists load by type 0 and keep the add button; the other set hides it, since
        // adding only applies to created lists.
        if (isCreate) {
            presenter.loadSongsByType(0);
        } else {
            presenter.loadSongLists();
            mIvSonglistAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(SonglistRefreshEvent event) {
        // enabled true reloads only the created-lists instance; false reloads only the other
        // instance, so each post refreshes one of the two sets.
        if (event.enabled) {
            if (isCreate) {
                // 我创建的
                presenter.loadSongsByType(0);
            }
        } else {
            if (!isCreate) {
                presenter.loadSongLists();
            }
        }
    }

    @Override
    public void showPlaylists(List<SongListEntity> response) {
        // Replaces the whole list, then shows its size through the songlist_count format string;
        // an empty response shows 0.
        songlistAdapter.setList(response);
        mTvSonglistNum.setText(getString(R.string.songlist_count, response.size()));
    }

    @Override
    public void showNoPlaylists() {
        // Called when the presenter reports no playlists left, and shows the delete-success
        // message.
        showToast(getString(R.string.delete_success));
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void onLoadComplete() {
    }
}
