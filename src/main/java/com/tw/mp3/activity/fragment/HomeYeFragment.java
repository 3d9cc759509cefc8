/*
 * Shows one of two lists for the user passed in the host activity's intent, chosen by the "type"
 * argument. Type 0 loads that user's home page data once and lists the user's song lists under an
 * extra other_coll entry. Type 1 lists friend posts, with pull-to-refresh and load-more driven by
 * listeners. showHomePage also fills the host OtherHomeActivity's signature and sex icon.
 * onActivityResult copies like and comment changes back into the list, or plays a post's music
 * once overlay permission is granted.
 */
package com.tw.mp3.activity.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tw.mp3.activity.activity.OtherHomeActivity;
import com.tw.mp3.activity.popupdialog.FriendModifyPopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.DataUserEntity;
import com.tw.mp3.bean.FriendEntity;
import com.tw.mp3.bean.HomePageEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.FriendListAdapter;
import com.tw.mp3.madapter.MySonglistAdapter;

import app.base.BaseMvpFragment;
import app.database.MusicListRepository;
import app.inject.component.ShareComponent;
import app.music.api.MusicRequests;
import app.presenter.AuthorSongsPresenter;
import app.presenter.HomePageObserver;
import app.ui.fragment.click.FriendChildClickListener;
import app.ui.fragment.click.FriendItemClickListener;
import app.ui.fragment.click.HomeItemClickListener;
import app.ui.fragment.click.HomeLoadMoreListener;
import app.ui.fragment.click.HomeRefreshListener;
import app.util.ResponseTransformer;
import app.util.SchedulersTransformer;
import app.util2.StringUtils;
import app.view.HomeView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

public class HomeYeFragment extends BaseMvpFragment<AuthorSongsPresenter> implements HomeView {
    @BindView(R.id.mTvSonglist)
    public TextView mTvSonglist;
    @BindView(R.id.mRecView)
    public RecyclerView mRecView;
    @BindView(R.id.mSmartRefresh)
    public SmartRefreshLayout mSmartRefresh;
    public MySonglistAdapter songlistAdapter;
    public FriendListAdapter friendAdapter;
    /**
     * Taken from the "type" argument in onCreate; it stays 0 when the fragment has no arguments.
     */
    public int type;//0歌单   1动态

    @Override
    public int getLayoutId() {
        return R.layout.cl;
    }

    @Override
    public void initInjector() {
        ShareComponent shareComponent = (ShareComponent) this.component;
        MusicListRepository repository = shareComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = shareComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        AuthorSongsPresenter authorSongsPresenter = new AuthorSongsPresenter(repository, requests);
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        presenter = authorSongsPresenter;
        Objects.requireNonNull(shareComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    public int page = 0;
    public DataUserEntity user;
    public FriendModifyPopup friendModifyPopup;
    /**
     * Index into friendAdapter of the post whose music is played after the result with requestCode
     * 0.
     */
    public int selectedIndex;

    @Override
    public void showHomePage(HomePageEntity homePageEntity) {
        // The extra entry is inserted at position 0 with the like count as its length, so every
        // song list from the response moves down one position.
        songlistAdapter.setList(homePageEntity.getSheet());

        SongListEntity entity = new SongListEntity();
        entity.setLen(homePageEntity.getLike());
        entity.setName(getString(R.string.other_coll));
        songlistAdapter.addData(0, entity);

        //更新用户信息
        OtherHomeActivity homeActivity = (OtherHomeActivity) requireActivity();
        DataUserEntity user = homePageEntity.getUser();
        homeActivity.mTvQianming.setText(user.getSignature());
        // Sex 0 shows ng, 1 shows nh, and any other value hides the icon while keeping its space.
        if (user.getSex() == 0) homeActivity.mIvSex.setImageResource(R.drawable.ng);
        else if (user.getSex() == 1) homeActivity.mIvSex.setImageResource(R.drawable.nh);
        else homeActivity.mIvSex.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFriends(List<FriendEntity> body) {
        // A Loading state means this response answers load-more: an empty page ends paging, and
        // anything else is appended.
        if (mSmartRefresh.getState() == RefreshState.Loading) {
            if (body == null || body.size() == 0) {
                mSmartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefresh.finishLoadMore(true);
                friendAdapter.addData(body);
            }
        } else {
            // Otherwise this is the first page; after the refresh finishes, pull-to-refresh is
            // turned off, so it runs only once.
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);
                mSmartRefresh.setEnableRefresh(false);
            }
            if (body == null || body.size() == 0)
                friendAdapter.setEmptyView(R.layout.bz);
            friendAdapter.setList(body);
        }
        // Fewer than 30 items means the last page: for example, 12 items turns load-more off,
        // while exactly 30 leaves it on.
        if(body==null || body.size()<30)mSmartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void showError() {
        showToast(getString(R.string.report_success));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copies like count, comment count and liked state onto every item with the returned
        // entity's id; the loop does not stop at the first match.
        if (requestCode == 123 && data != null) {
            FriendEntity modifyEntity = data.getParcelableExtra("INTENT_KEY");
            int size = friendAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(modifyEntity.getId(), friendAdapter.getItem(i).getId())) {
                    friendAdapter.getItem(i).setLike(modifyEntity.getLike());
                    friendAdapter.getItem(i).setComment(modifyEntity.getComment());
                    friendAdapter.getItem(i).setLiked(modifyEntity.getLiked());
                    friendAdapter.notifyItemChanged(i);
                }
            }
        } else if(requestCode==0){
            // Runs only on API 23 or higher with overlay permission granted; it then plays the
            // selected post's music as a one-item list from index 0.
            if (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(requireActivity())){
                try {
                    List<MusicEntity> localList = new ArrayList<>();
                    localList.add(friendAdapter.getItem(selectedIndex).getMv_data());
                    BaseActivity activity = (BaseActivity) requireActivity();
                    activity.musicService.playList(localList,0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = this.getArguments();
        if (argument != null) type = argument.getInt("type");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        // The viewed user comes from the activity intent under INTENT_KEY; type 0 sends its
        // request only when someone is logged in.
        user = requireActivity().getIntent().getParcelableExtra("INTENT_KEY");
        if (type == 0) {
            AuthorSongsPresenter presenter = this.presenter;
            String id = user.getId();
            if (BaseApp.getInstance().user != null) {
                MusicListRepository repository = presenter.model;
                String loginId = BaseApp.getInstance().user.getId();
                // The same loginId, id, 1 and 10000 values go both to the call and to
                // buildHomeParams, so both must change together.
                Observable observable = repository.api.getHomePageData(StringUtils.getMediaType(), loginId, id, 1, 10000,
                        repository.helper.buildHomeParams(loginId, id, 1, 10000));
                observable.compose(SchedulersTransformer.INSTANCE)
                        .compose(ResponseTransformer.INSTANCE)
                        .compose(((HomeView) presenter.view).bindToLifecycle())
                        .subscribe(new HomePageObserver(presenter, presenter.view, true));
            }
        } else {
            // autoRefresh fires the HomeRefreshListener set in initView, so initView has to run
            // before initData.
            mSmartRefresh.autoRefresh();
        }
    }

    @Override
    public void initView(View view) {
        // Type 1 hides the song-list title; type 0 turns off refresh and load-more because its
        // list loads only once.
        if (type == 1) mTvSonglist.setVisibility(View.GONE);
        else {//type==0
            mSmartRefresh.setEnableLoadMore(false);
            mSmartRefresh.setEnableRefresh(false);
        }
        mRecView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        if (type == 0) {
            songlistAdapter = new MySonglistAdapter(R.layout.di, null,3);
            mRecView.setAdapter(songlistAdapter);
        } else {
            friendAdapter = new FriendListAdapter(R.layout.d7, null);
            mRecView.setAdapter(friendAdapter);
            ((SimpleItemAnimator) mRecView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        if (type == 0) songlistAdapter.setOnItemClickListener(new HomeItemClickListener(this));
        else {
            mSmartRefresh.setOnRefreshListener(new HomeRefreshListener(this));
            mSmartRefresh.setOnLoadMoreListener(new HomeLoadMoreListener(this));
            friendAdapter.setOnItemClickListener(new FriendItemClickListener(this));
            friendAdapter.setOnItemChildClickListener(new FriendChildClickListener(this));
        }
    }

}
