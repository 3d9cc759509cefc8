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
import app.music.core.presenter.AllMusicObserver;
import app.presenter.MusicListLoader;
import app.presenter.MusicListObserver;
import app.presenter.PlaylistPresenter;
import app.presenter.SecondTypeMusicLoader;
import app.music.core.presenter.SecondTypeMusicObserver;
import app.presenter.SongListLoadObserver;
import app.presenter.SongListLoader;
import app.ui.listener.FxSonglistClickListener;
import app.ui.listener.FxSonglistResultListener;
import app.util.NetworkCheckTransformer;
import app.util.SharedPrefsUtils;
import app.view.SongsView;
import app.music.api.MusicRequests;

import h.a.a.a.a.b;
import h.a.a.b.g_2;

import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

/**
 * Screen with a list of song lists and three summary entries: favorites, recent week and recent
 * month. Clicking an entry shows its songs in mRecMusic. As a SongsView, it receives the
 * presenter's results through the show* callbacks.
 */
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
    public MySonglistAdapter songlistAdapter;
    public MusicVideoListAdapter musicVideoAdapter;

    /**
     * These are set by the show* callbacks and stay null until their load returns. clickView
     * passes whichever list is current to the adapter.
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
        // NetworkCheckTransformer and is bound to this view's lifecycle. All of them read
        // typedPresenter, which injectDependencies sets.
        PlaylistPresenter allMusicPresenter = typedPresenter;
        AllMusicLoader allMusicLoader = new AllMusicLoader(allMusicPresenter);
        g_2 allMusicObservable = new h.a.a.f.d.c.d_2<>(allMusicLoader);
        b.a();
        NetworkCheckTransformer transformer = NetworkCheckTransformer.INSTANCE;
        allMusicObservable.b(transformer).b(((SongsView) allMusicPresenter.mvpView).bindToLifecycle())
                .a(new AllMusicObserver(allMusicPresenter, allMusicPresenter.mvpView));

        PlaylistPresenter songListPresenter = typedPresenter;
        SongListLoader songListLoader = new SongListLoader(songListPresenter);
        g_2 songListObservable = new h.a.a.f.d.c.d_2<>(songListLoader);
        b.a();
        songListObservable.b(transformer).b(((SongsView) songListPresenter.mvpView).bindToLifecycle())
                .a(new SongListLoadObserver(songListPresenter, songListPresenter.mvpView));

        PlaylistPresenter musicListPresenter = typedPresenter;
        MusicListLoader musicListLoader = new MusicListLoader(musicListPresenter);
        g_2 musicListObservable = new h.a.a.f.d.c.d_2<>(musicListLoader);
        b.a();
        musicListObservable.b(transformer).b(((SongsView) musicListPresenter.mvpView).bindToLifecycle())
                .a(new MusicListObserver(musicListPresenter, musicListPresenter.mvpView));

        PlaylistPresenter secondTypePresenter = typedPresenter;
        SecondTypeMusicLoader secondTypeMusicLoader = new SecondTypeMusicLoader(secondTypePresenter);
        g_2 secondTypeObservable = new h.a.a.f.d.c.d_2<>(secondTypeMusicLoader);
        b.a();
        secondTypeObservable.b(transformer).b(((SongsView) secondTypePresenter.mvpView).bindToLifecycle())
                .a(new SecondTypeMusicObserver(secondTypePresenter, secondTypePresenter.mvpView));
    }

    @Override
    public void initView() {
        // 安裝一天後顯示
        long installTime = SharedPrefsUtils.getLong(this, "INSTALL_TIME", System.currentTimeMillis());
        // A missing INSTALL_TIME defaults to now, so both groups start hidden. One day is
        // 24*60*60*1000 = 86,400,000 ms. Eight days is 691,200,000 ms, which still fits in an int
        // before being compared with the long.
        if (System.currentTimeMillis() - installTime > 24 * 60 * 60 * 1000) {
            mWeekGroup.setVisibility(View.VISIBLE);
        }else{
            mWeekGroup.setVisibility(View.GONE);
        }

        // 安裝八天後顯示
        if(System.currentTimeMillis() - installTime > 8 * 24 * 60 * 60 * 1000){
            mMonthGroup.setVisibility(View.VISIBLE);
        }else{
            mMonthGroup.setVisibility(View.GONE);
        }

        mRecView.setLayoutManager(new LinearLayoutManager(this));
        // Starts without data; showSongListsPage fills it. The value 3 is passed as is.
        songlistAdapter = new MySonglistAdapter(R.layout.dd, null, 3);
        mRecView.setAdapter(songlistAdapter);
        songlistAdapter.setOnItemClickListener(new FxSonglistClickListener(this));


        mRecMusic.setLayoutManager(new LinearLayoutManager(this));
        // Content is set only when a summary entry is clicked. The empty layout is shown when that
        // list has no songs.
        musicVideoAdapter = new MusicVideoListAdapter(null);
        mRecMusic.setAdapter(musicVideoAdapter);
        musicVideoAdapter.setEmptyView(R.layout.by);
        // 設置子項的點擊
        musicVideoAdapter.setOnItemClickListener(new FxSonglistResultListener(this));
    }

    @OnClick({R.id.en, R.id.fc, R.id.ev})
    public void clickView(View view) {
        // Each case swaps in that entry's list, then shows mRecMusic. These ids match the three
        // click bindings in the view binding.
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
        // Builds the presenter from the app component. requireNonNull fails at once, with the
        // given message, if a binding returns null. The application() results are only checked,
        // never used.
        PlaybackComponent playbackComponent = (PlaybackComponent) component;
        MusicListRepository musicListRepository = playbackComponent.appComponent.musicListRepository();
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
        // While a song list is visible, back only hides it. Back leaves the screen only when the
        // list is not visible.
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
            d.j1.a.b.b.a.a.z(this)
                    .u(weekMusicList.get(0).getPic())
                    .q(R.drawable.er)
                    .i(R.drawable.er)
                    .I(mIvWeekIcon);
        } else {
            mIvWeekIcon.setImageResource(R.drawable.er);
        }
        mTvWeekNum.setText(getString(R.string.mine_coll_num, weekMusicList.size()));
    }

    @Override
    public void showFavoriteMusics(List<MusicEntity> musicLocals) {
        monthMusicList = musicLocals;
        if (monthMusicList.size() > 0) {
            d.j1.a.b.b.a.a.z(this)
                    .u(monthMusicList.get(0).getPic())
                    .q(R.drawable.er)
                    .i(R.drawable.er)
                    .I(mIvMonthIcon);
        } else {
            mIvMonthIcon.setImageResource(R.drawable.er);
        }

        mTvMonthNum.setText(getString(R.string.mine_coll_num, monthMusicList.size()));
    }

    @Override
    public void showMusicsPage(List<MusicEntity> musics) {
        collMusicList = musics;
        if (collMusicList.size() > 0) {
            d.j1.a.b.b.a.a.z(this)
                    .u(collMusicList.get(0).getPic())
                    .q(R.drawable.o_)
                    .i(R.drawable.o_)
                    .I(mIvCollIcon);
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
