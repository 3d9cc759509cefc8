/*
 * Shows three song groups (collected, this week, this month) and a list of song lists, all filled
 * asynchronously through a PlaylistPresenter. injectDependencies builds the presenter. initView
 * sets up the two RecyclerViews and hides the week and month groups based on how long ago the app
 * was installed. initData starts four loads whose results come back through the SongsView show
 * methods. Those methods cache each group's list and update its cover and count. clickView then
 * puts the chosen cached list into the song RecyclerView, and a back press hides that list before
 * leaving the screen.
 */
package com.tw.mp3.activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.MusicVideoListAdapter;
import com.tw.mp3.madapter.MySonglistAdapter;

import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.presenter.AllMusicLoader;
import app.presenter.ListObserver;
import app.presenter.MusicListLoader;
import app.presenter.MusicListObserver;
import app.presenter.PlaylistPresenter;
import app.presenter.SecondTypeMusicLoader;
import app.presenter.MusicListObserver2;
import app.presenter.SongListLoadObserver;
import app.presenter.SongListLoader;
import app.ui.listener.FxSonglistClickListener;
import app.ui.listener.FxSonglistResultListener;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.view.SongsView;
import app.music.api.MusicRequests;


import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;
import app.cache.util.AppUtils;

public class FxSonglistActivity extends BaseActivity<PlaylistPresenter> implements SongsView {
    /**
     * 顯示歌單
     */
    @BindView(R.id.uv)
    public RecyclerView mRecView;
    /**
     * 顯示歌曲列表
     */
    @BindView(R.id.uz)
    public RecyclerView mRecMusic;
    /**
     * 收藏歌曲的封面
     */
    @BindView(R.id.mg)
    public ImageView mIvCollIcon;
    /**
     * 本周專輯的封面
     */
    @BindView(R.id.oc)
    public ImageView mIvWeekIcon;
    /**
     * 本月專輯的封面
     */
    @BindView(R.id.n4)
    public ImageView mIvMonthIcon;
    /**
     * 收藏歌曲的數量
     */
    @BindView(R.id.zl)
    public TextView mTvCollNum;
    /**
     * 本月收藏的歌曲數量
     */
    @BindView(R.id.a0r)
    public TextView mTvMonthNum;
    @BindView(R.id.fc)
    public ConstraintLayout mWeekGroup;
    @BindView(R.id.ev)
    public ConstraintLayout mMonthGroup;
    /**
     * 該周歌曲的數量
     */
    @BindView(R.id.a2a)
    public TextView mTvWeekNum;
    /**
     * Adapter for mRecView, created in initView with no items; it receives data only from
     * showSongListsPage.
     */
    public MySonglistAdapter songlistAdapter;
    /**
     * One adapter shared by all three groups; clickView swaps its data among the cached lists
     * below.
     */
    public MusicVideoListAdapter musicVideoAdapter;

    /**
     * Cached load results, each null until its show method runs; clickView passes whichever value
     * is current, so a tap before loading hands the adapter null.
     */
    public List<MusicEntity> collMusicList;
    public List<MusicEntity> weekMusicList;
    public List<MusicEntity> monthMusicList;

    @Override
    public int getLayoutId() {
        return R.layout.aq;
    }

    @Override
    public void initData() {
        // Starts four separate loads on the same presenter. Each goes through
        // SchedulersTransformer and is bound to this view's lifecycle. All of them read
        // typedPresenter, which injectDependencies sets.
        PlaylistPresenter allMusicPresenter = typedPresenter;
        // Observable.create defers the loader's work until subscribe is called on the chain below,
        // so no load starts before that point.
        AllMusicLoader allMusicLoader = new AllMusicLoader(allMusicPresenter);
        Observable allMusicObservable = Observable.create(allMusicLoader);
        SchedulersTransformer transformer = SchedulersTransformer.INSTANCE;
        allMusicObservable.compose(transformer).compose(((SongsView) allMusicPresenter.view).bindToLifecycle())
                .subscribe(new MusicListObserver(allMusicPresenter, allMusicPresenter.view));

        PlaylistPresenter songListPresenter = typedPresenter;
        SongListLoader songListLoader = new SongListLoader(songListPresenter);
        Observable songListObservable = Observable.create(songListLoader);
        songListObservable.compose(transformer).compose(((SongsView) songListPresenter.view).bindToLifecycle())
                .subscribe(new MusicListObserver2(songListPresenter, songListPresenter.view));

        PlaylistPresenter musicListPresenter = typedPresenter;
        MusicListLoader musicListLoader = new MusicListLoader(musicListPresenter);
        Observable musicListObservable = Observable.create(musicListLoader);
        musicListObservable.compose(transformer).compose(((SongsView) musicListPresenter.view).bindToLifecycle())
                .subscribe(new SongListLoadObserver(musicListPresenter, musicListPresenter.view));

        PlaylistPresenter secondTypePresenter = typedPresenter;
        SecondTypeMusicLoader secondTypeMusicLoader = new SecondTypeMusicLoader(secondTypePresenter);
        Observable secondTypeObservable = Observable.create(secondTypeMusicLoader);
        secondTypeObservable.compose(transformer).compose(((SongsView) secondTypePresenter.view).bindToLifecycle())
                .subscribe(new ListObserver(secondTypePresenter, secondTypePresenter.view));
    }

    @Override
    public void initView() {
        // 安裝一天後顯示
        long installTime = SharedPrefsUtils.getLong(this, "INSTALL_TIME", System.currentTimeMillis());
        // 24*60*60*1000 is 86,400,000 ms, one day; for example, an install 30 hours ago
        // (108,000,000 ms) makes the week group visible.
        if (System.currentTimeMillis() - installTime > 24 * 60 * 60 * 1000) {
            mWeekGroup.setVisibility(View.VISIBLE);
        }else{
            mWeekGroup.setVisibility(View.GONE);
        }

        // 安裝八天後顯示
        if(System.currentTimeMillis() - installTime > 8 * 24 * 60 * 60 * 1000){
            // 8*24*60*60*1000 is 691,200,000 ms, eight days, still within int range; at five days
            // only the week group is visible.
            mMonthGroup.setVisibility(View.VISIBLE);
        }else{
            mMonthGroup.setVisibility(View.GONE);
        }

        mRecView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with a null list; the song lists arrive later through showSongListsPage.
        songlistAdapter = new MySonglistAdapter(R.layout.dd, null, 3);
        mRecView.setAdapter(songlistAdapter);
        // Taps on a song list go to FxSonglistClickListener, which is given this activity.
        songlistAdapter.setOnItemClickListener(new FxSonglistClickListener(this));


        mRecMusic.setLayoutManager(new LinearLayoutManager(this));
        // Starts with a null list and an empty-state layout; it stays empty until clickView sets
        // one of the cached lists.
        musicVideoAdapter = new MusicVideoListAdapter(null);
        mRecMusic.setAdapter(musicVideoAdapter);
        musicVideoAdapter.setEmptyView(R.layout.by);
        // 設置子項的點擊
        musicVideoAdapter.setOnItemClickListener(new FxSonglistResultListener(this));
    }

    /**
     * FxSonglistActivity_ViewBinding calls this for the collected, week and month group views.
     */
    @OnClick({R.id.en, R.id.fc, R.id.ev})
    public void clickView(View view) {
        // Each case loads one cached list into the shared adapter and makes mRecMusic visible;
        // onBackPressed hides it again.
        switch (view.getId()) {
            case R.id.en:
                // 收藏歌單
                musicVideoAdapter.setList(collMusicList);
                mRecMusic.setVisibility(View.VISIBLE);
                break;
            // 最近一周的歌曲
            case R.id.fc:
                musicVideoAdapter.setList(weekMusicList);
                mRecMusic.setVisibility(View.VISIBLE);
                break;
            // 一個月的歌曲
            case R.id.ev:
                musicVideoAdapter.setList(monthMusicList);
                mRecMusic.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void injectDependencies() {
        // The cast requires component to be a PlaybackComponent and throws ClassCastException
        // otherwise.
        PlaybackComponent playbackComponent = (PlaybackComponent) component;
        MusicListRepository musicListRepository = playbackComponent.appComponent.musicListRepository();
        // Each requireNonNull throws a NullPointerException with this message when the component
        // returns null.
        Objects.requireNonNull(musicListRepository, "Cannot return null from a non-@Nullable component method");
        MusicRequests musicRequests = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(musicRequests, "Cannot return null from a non-@Nullable component method");
        PlaylistPresenter presenter = new PlaylistPresenter(musicListRepository, musicRequests);
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        typedPresenter = presenter;
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void onBackPressed() {
        // The first back press hides an open song list, using INVISIBLE rather than GONE so its
        // layout space is kept; the next back press leaves the screen.
        if (mRecMusic.getVisibility() == View.VISIBLE) {
            mRecMusic.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showRecentMusics(List<MusicEntity> entities) {
        weekMusicList = entities;
        if (weekMusicList.size() > 0) {
            AppUtils.getImageRequest(this)
                    .load(weekMusicList.get(0).getPic())
                    .placeholder(R.drawable.er)
                    .error(R.drawable.er)
                    .into(mIvWeekIcon);
        } else {
            mIvWeekIcon.setImageResource(R.drawable.er);
        }
        // The count text is the mine_coll_num format filled with the list size; for example, 12
        // songs formats that resource with 12.
        mTvWeekNum.setText(getString(R.string.mine_coll_num, weekMusicList.size()));
    }

    @Override
    public void showFavoriteMusics(List<MusicEntity> musicLocals) {
        monthMusicList = musicLocals;
        if (monthMusicList.size() > 0) {
            AppUtils.getImageRequest(this)
                    .load(monthMusicList.get(0).getPic())
                    .placeholder(R.drawable.er)
                    .error(R.drawable.er)
                    .into(mIvMonthIcon);
        } else {
            mIvMonthIcon.setImageResource(R.drawable.er);
        }

        mTvMonthNum.setText(getString(R.string.mine_coll_num, monthMusicList.size()));
    }

    @Override
    public void showMusicsPage(List<MusicEntity> musics) {
        collMusicList = musics;
        if (collMusicList.size() > 0) {
            AppUtils.getImageRequest(this)
                    .load(collMusicList.get(0).getPic())
                    .placeholder(R.drawable.o_)
                    .error(R.drawable.o_)
                    .into(mIvCollIcon);
        } else {
            mIvCollIcon.setImageResource(R.drawable.o_);
        }
        mTvCollNum.setText(getString(R.string.mine_coll_num, collMusicList.size()));
    }

    @Override
    public void showSongListsPage(List<SongListEntity> entities) {
        songlistAdapter.setList(entities);
    }
}
