/*
 * Shows the detail screen for one song list, and an integer type from the intent decides which
 * header and data source it uses. initView reads that type (and, for song-list types, the list
 * entity), registers with EventBus and wires the adapter and listener objects; initData then fills
 * one header and either calls the presenter directly or calls autoRefresh so the installed refresh
 * listener runs. The presenter answers through the MusicEditView callbacks, which fill or extend
 * the adapter, close refresh and load-more states and, for type 0, merge local and remote results
 * through the shared musicList and loadedMusicList fields. Playback goes through musicService, and
 * EventBus events re-sync selection and the user's own list after edits elsewhere.
 */
package com.tw.mp3.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.safedk.android.utils.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tw.mp3.activity.customView.DetailTopBar;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.core.gamecore.view.BannerView;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.LeaderBoardEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.bean.greendao.SongListEntityDao;
import com.tw.mp3.madapter.MusicListAdapter;
import com.jalretra.youtube.entity.Singer;

import app.ui.listener.DetailBackListener;
import app.ui.listener.SongListRefreshListener;
import app.ui.listener.SongListItemChildClickListener;
import app.ui.listener.SongListLoadMoreListener;
import app.ui.listener.MySonglistItemClickListener;
import app.ui.listener.MySonglistOffsetListener;
import app.model.MusicListHolder;
import app.model.MusicRefreshEvent;
import app.model.SonglistRefreshEvent;
import app.util.cover.AudioCoverLoader;
import app.presenter.SongListPresenter;
import app.view.MusicEditView;
import app.inject.component.PlaybackComponent;
import app.cache.util.AppUtils;

import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

public class MySonglistDetailsActivity extends BaseActivity<SongListPresenter> implements MusicEditView {

    @BindView(R.id.su)
    public ConstraintLayout mSonglistMy;
    @BindView(R.id.st)
    public ImageView mMySonglistBg;
    @BindView(R.id.su1)
    public ImageView mMySonglistIcon;
    @BindView(R.id.sw)
    public TextView mMySonglistName;

    @BindView(R.id.sx)
    public ConstraintLayout mSonglistInter;
    @BindView(R.id.sy)
    public ImageView mInterSonglistBg;
    @BindView(R.id.sx1)
    public ImageView mInterSonglistIcon;
    @BindView(R.id.sz)
    public TextView mInterSonglistName;
    @BindView(R.id.sz1)
    public TextView mInterSonglistArtistName;

    @BindView(R.id.sa)
    public ConstraintLayout mLeader;
    @BindView(R.id.lla)
    public ImageView mLeaderBg;
    @BindView(R.id.sb)
    public ImageView mLeaderIcon;
    @BindView(R.id.sb1)
    public ImageView mLeaderIcon2;
    @BindView(R.id.sb2)
    public ImageView mLeaderIcon3;
    @BindView(R.id.sc)
    public TextView mLeaderName;
    @BindView(R.id.sd)
    public ImageView mWMicon;
    @BindView(R.id.sd1)
    public ImageView mWMicon2;
    @BindView(R.id.sd2)
    public ImageView mWMicon3;
    @BindView(R.id.sf)
    public TextView mWMmsg;
    @BindView(R.id.se)
    public TextView mWMname;
    @BindView(R.id.se1)
    public TextView mWMtop;
    @BindView(R.id.v9)
    public View mViewStatus;

    @BindView(R.id.rc)
    public RecyclerView mRecView;
    @BindView(R.id.iv)
    public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.vg)
    public LinearLayout mEmpty;
    @BindView(R.id.sv)
    public ConstraintLayout mWeek;
    @BindView(R.id.iw)
    public ImageView mIvCollView;
    @BindView(R.id.m_)
    public CollapsingToolbarLayout mColltoolbar;
    @BindView(R.id.ll8)
    public ImageView mNewBg;
    @BindView(R.id.ll9)
    public ImageView mNewIcon;
    @BindView(R.id.ll9Bg)
    public View mTitleBackg;
    @BindView(R.id.m8)
    public AppBarLayout mAppbarLayout;
    @BindView(R.id.b_)
    public DetailTopBar mDetailTopbar;

    /**
     * Latest list handed to showMusicsWithSelection, with null replaced by an empty list;
     * showSearchResult passes it to mergeSongs as the local side for type 0.
     */
    public List<MusicEntity> musicList;
    /**
     * Set by showSearchResult and never null after that call, but it is still null until then, so
     * a merge started from showMusicsWithSelection may receive null here.
     */
    public List<MusicEntity> loadedMusicList;
    public SongListEntity songlist;
    public MusicListAdapter adapter;
    public LeaderBoardEntity leaderBoard;
    public MusicDealPopup dealPopup;
    /**
     * Play-all sets it to 0, and onActivityResult reads it to start the list at the same position
     * once the overlay permission screen returns.
     */
    public int selectedIndex;
    public int page;
    /**
     * Values used below: 0 is the user's own list, 1 and 2 are online lists, 4, 5 and 15 are the
     * large-title lists, 6 is a leaderboard, 3 is new songs, 7 is hot songs and 14 is a titled
     * search.
     */
    public int listType;//判断从哪里打开
    /**
     * Written by showMusicsByKeyword; an empty keyword also turns load-more off there.
     */
    public String searchKeyword;//搜索关键词

    @Override
    public int getLayoutId() {
        return R.layout.au;
    }

    @Override
    public void initView() {
        AppUtils.showViewWithHeight(this,mViewStatus);
        // With no extra the default 2 is used, which takes the online song-list branch in
        // initData.
        listType = getIntent().getIntExtra("INTENT_KEY", 2);
        // Only these types send a SongListEntity under INTENT_KEY2. Type 6 sends a leaderboard
        // there and 14 sends a string, so for other types songlist stays null.
        if (listType == 0 || listType == 1 || listType == 2 || listType == 4 || listType == 5 || listType == 15) {
            songlist = getIntent().getParcelableExtra("INTENT_KEY2");
        }
        // Registered before any data loads so refresh events can arrive; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mRecView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data and is filled only by the show* callbacks.
        adapter = new MusicListAdapter(R.layout.dg, null, this);
        mRecView.setAdapter(adapter);

        int totalScrollRange = getResources().getDimensionPixelOffset(R.dimen.dp_48);
        // The dp_48 dimension is handed to the offset listener as the scroll range it works
        // against.
        mAppbarLayout.addOnOffsetChangedListener(new MySonglistOffsetListener(this,totalScrollRange));
        mSmartRefresh.setOnRefreshListener(new SongListRefreshListener(this));
        mSmartRefresh.setOnLoadMoreListener(new SongListLoadMoreListener(this));
        adapter.setOnItemClickListener(new MySonglistItemClickListener(this));
        adapter.setOnItemChildClickListener(new SongListItemChildClickListener(this));
        mDetailTopbar.setBarRightClickListener(new DetailBackListener(this));
    }

    @Override
    public void initData() {
        if (listType == 0) {//用户自己歌单
            songlist = getIntent().getParcelableExtra("INTENT_KEY2");
            mSonglistMy.setVisibility(View.VISIBLE);
            mDetailTopbar.setMidTitleText(songlist.getName());
            mMySonglistName.setText(songlist.getName());
            loadCoverImages(mMySonglistBg, mMySonglistIcon);
            mIvCollView.setVisibility(View.GONE);
            // Local songs load with the merge flag set, and remote songs arrive separately through
            // showSearchResult. Each callback calls mergeSongs with the latest copy of the other
            // list, so a merge runs no matter which result returns first.
            typedPresenter.loadSongs(songlist, true);//本地歌曲
            typedPresenter.loadSongsFromRemote(songlist);
        } else if (listType == 1 || listType == 2) {
            songlist = getIntent().getParcelableExtra("INTENT_KEY2");
            mSonglistInter.setVisibility(View.VISIBLE);
            mDetailTopbar.setMidTitleText(songlist.getName());
            mInterSonglistName.setText(songlist.getName());
            mInterSonglistArtistName.setText(songlist.getArtist());
            // The underline is only a visual cue; it uses the same empty-artist-id test that makes
            // a tap on the artist do nothing in clickView.
            if (!TextUtils.isEmpty(songlist.getArtistid())) {
                mInterSonglistArtistName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
            loadCoverImages(mInterSonglistBg, mInterSonglistIcon);
            mSmartRefresh.setEnableLoadMore(true);
            mSmartRefresh.setEnableRefresh(true);
            // autoRefresh fires the SongListRefreshListener installed in initView, and the first
            // page comes back through showMusicsWithSelection.
            mSmartRefresh.autoRefresh();
            typedPresenter.checkFavorite(songlist);
            // Type 2 keeps the collect icon visible, so setEditable can switch its drawable after
            // checkFavorite.
            if(listType==1){
                mIvCollView.setVisibility(View.GONE);
            }
        } else if (listType == 5 || listType == 4 || listType == 15) {
            songlist = getIntent().getParcelableExtra("INTENT_KEY2");
            mWeek.setVisibility(View.VISIBLE);
            // Locale.ROOT keeps the upper-casing independent of the device language, so the same
            // name gives the same title everywhere.
            String WM = songlist.getName().toUpperCase(Locale.ROOT);
            mDetailTopbar.setMidTitleText(WM);
            Typeface face = Typeface.createFromAsset(getAssets(), "AkzidenzGrotesk-ExtraBold.otf");//名称字体修改
            mWMname.setTypeface(face);
            mWMtop.setTypeface(face);
            mWMname.setText(WM);
            if (listType == 15) {
                // A genre's name opens the genre's song lists.
                mWMname.setOnClickListener(v -> startActivitySafely(this, new Intent(this, ListCategoryActivity.class).putExtra("INTENT_KEY", (Parcelable) songlist)));
            }
            mWMtop.setText(WM);
            mWMmsg.setText(songlist.getDesc());
            // Pics is a comma-separated list of up to three images. For example "a,b,c" fills all
            // three icons, "a,b" fills the first two, and "a" reaches only the length-one branch,
            // which fills the first icon.
            String[] PicUrls = songlist.getPics().split(",");
            int PicUrlsLen = PicUrls.length;
            if (PicUrlsLen > 1) {
                AppUtils.getImageRequestForFragment(this).load(PicUrls[0]).into(mWMicon);
                AppUtils.getImageRequestForFragment(this).load(PicUrls[1]).into(mWMicon2);
            }
            if (PicUrlsLen > 2) {
                AppUtils.getImageRequestForFragment(this).load(PicUrls[2]).into(mWMicon3);
            }
            if (PicUrlsLen == 1) {//==1和>2只可能2个其中1个
                AppUtils.getImageRequestForFragment(this).load(PicUrls[0]).into(mWMicon);
            }
            mSmartRefresh.setEnableLoadMore(true);
            mSmartRefresh.setEnableRefresh(true);
            mSmartRefresh.autoRefresh();
        } else if (listType == 6) {//排行榜
            leaderBoard = getIntent().getParcelableExtra("INTENT_KEY2");
            // Used as the drawable level of leader_bg, defaulting to 1 when the extra is absent.
            int sc = getIntent().getIntExtra("INTENT_KEY3", 1);
            mLeaderName.setText(leaderBoard.getName());
            mLeaderBg.setImageResource(R.drawable.leader_bg);
            mLeaderBg.setImageLevel(sc);
            mDetailTopbar.setMidTitleText(leaderBoard.getName());
            mLeader.setVisibility(View.VISIBLE);
            // All three cover icons load only when the board has at least three entries; with two
            // or fewer none of them are set.
            if (leaderBoard.getData().size() > 2) {
                AppUtils.getImageRequestForFragment(this).load(leaderBoard.getData().get(0).getPic()).error(R.drawable.er).into(mLeaderIcon);
                AppUtils.getImageRequestForFragment(this).load(leaderBoard.getData().get(1).getPic()).error(R.drawable.er).into(mLeaderIcon2);
                AppUtils.getImageRequestForFragment(this).load(leaderBoard.getData().get(2).getPic()).error(R.drawable.er).into(mLeaderIcon3);
            }
            mSmartRefresh.setEnableLoadMore(true);
            mSmartRefresh.setEnableRefresh(true);
            mSmartRefresh.autoRefresh();
        } else if (listType == 3) {//新歌
            mDetailTopbar.setMidTitleText(getString(R.string.find_new_music));
            mDetailTopbar.setMidTitleVisible(true);
            mSmartRefresh.setEnableLoadMore(true);
            mSmartRefresh.setEnableRefresh(true);
            mSmartRefresh.autoRefresh();
        } else if (listType == 7) {//热歌
            mDetailTopbar.setMidTitleText(getString(R.string.find_hot_music));
            mDetailTopbar.setMidTitleVisible(true);
            // Hot songs have no paging: refresh and load-more stay off, and the only data comes
            // from loadYoutubeHeader.
            mSmartRefresh.setEnableLoadMore(false);
            mSmartRefresh.setEnableRefresh(false);
            typedPresenter.loadYoutubeHeader();
        }else if(listType==14){
            // For type 14 the extra is a plain title string, and songlist stays null.
            String searchTitle = getIntent().getStringExtra("INTENT_KEY2");
            mDetailTopbar.setMidTitleText(searchTitle);
            mDetailTopbar.setMidTitleVisible(true);
            mSmartRefresh.setEnableLoadMore(true);
            mSmartRefresh.setEnableRefresh(true);
            mSmartRefresh.autoRefresh();
        }
    }

    /**
     * Requires songlist to be set. A non-empty pic_uri means locally stored art: an
     * AudioCoverLoader is created once and kept on the entity, so later calls such as
     * refreshSonglist reuse it. Otherwise the remote pic is loaded. The background is blurred
     * (radius 25, sampling 2) with the es fallback, and the icon is unblurred with the er
     * fallback.
     */
    public final void loadCoverImages(ImageView ivBg, ImageView ivIcon) {
        if (!TextUtils.isEmpty(songlist.getPic_uri())) {
            if(songlist.getAudioCover()==null) {
                songlist.setAudioCover(new AudioCoverLoader(BaseApp.getInstance(), songlist.getPic_uri()));
            }
            AppUtils.getImageRequestForFragment(this).load(songlist.getAudioCover()).error(R.drawable.es).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2))).into(ivBg);
            AppUtils.getImageRequestForFragment(this).load(songlist.getAudioCover()).error(R.drawable.er).into(ivIcon);
        }else{
            AppUtils.getImageRequestForFragment(this).load(songlist.getPic()).error(R.drawable.es).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2))).into(ivBg);
            AppUtils.getImageRequestForFragment(this).load(songlist.getPic()).error(R.drawable.er).into(ivIcon);
        }
    }

    @OnClick({R.id.f1, R.id.mm, R.id.mv, R.id.a0b})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.f1://全部播放
                selectedIndex = 0;
                // Plays whatever the adapter currently holds, starting at the first song.
                playMusicList(adapter.getData(), 0);
                break;
            case R.id.mm://歌单批量管理
                // With nothing loaded the manager screen is not opened at all.
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    return;
                }
                EventBus eventBus = EventBus.getDefault();
                MusicListHolder holder = new MusicListHolder(adapter.getData());
                // The songs go through a sticky event rather than the intent, because sticky
                // events are still delivered to a subscriber that registers after posting, which
                // here is the manager activity that is about to start.
                eventBus.postSticky(holder);
                startActivitySafely(this, new Intent(this, MusicGuanliActivity.class).putExtra("INTENT_KEY", listType).putExtra("INTENT_KEY2", songlist));
                break;
            case R.id.mv://收藏歌单
                typedPresenter.checkSongList(songlist);
                break;
            case R.id.a0b://点击歌手
                // A Singer is built only from the list's artist fields, so without an artist id
                // there is nothing to open.
                if(TextUtils.isEmpty(songlist.getArtistid())){
                    return;
                }
                Singer singer = new Singer();
                singer.setName(songlist.getArtist());
                singer.nickname = songlist.getArtistType();
                singer.setSingerId(songlist.getArtistid());
                startActivitySafely(this, new Intent(this, YtSingerDetailsActivity.class).putExtra("INTENT_KEY", singer));
                break;
        }
    }

    @Override
    public void showSearchResult(List<MusicEntity> musics) {
        // Null becomes an empty list so this side never passes null into mergeSongs.
        loadedMusicList = musics;
        if (musics == null) {
            loadedMusicList = new ArrayList<>();
        }
        // Other types only keep the result in the field and show nothing from it here.
        if (listType == 0) {
            typedPresenter.mergeSongs(songlist, musicList, loadedMusicList);
        }
    }

    @Override
    public void setEditable(boolean isEditEnable) {
        // Only swaps the collect icon between the two drawables; the presenter decides the state.
        mIvCollView.setImageResource(isEditEnable ? R.drawable.e0 : R.drawable.e1);
    }

    @Override
    public void showMusicsWithSelection(List<MusicEntity> musics, boolean shouldMerge) {
        if (musics == null) {
            musics = new ArrayList<>();
        }
        musicList = musics;
        // These types are paged. In the Loading state the result is the next page and is appended,
        // and an empty page marks the end. Otherwise the result replaces the list, and a finished
        // refresh also turns pull-to-refresh off, so the first page is not fetched again by
        // pulling.
        if (listType == 1 || listType == 2 || listType == 3 || listType == 6 || listType == 4 || listType == 5 || listType == 15) {
            if (mSmartRefresh.getState() == RefreshState.Loading) {
                if (musics.size() == 0) {
                    mSmartRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefresh.finishLoadMore(true);// 传入false表示刷新失败
                    adapter.addData(musics);
                }
            } else {
                if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                    mSmartRefresh.finishRefresh(true);//传入false表示刷新失败
                    mSmartRefresh.setEnableRefresh(false);
                }
                adapter.setList(musics);
                // For new songs the first song's picture becomes the blurred header background and
                // the icon.
                if ((listType == 3 || listType == 7) && musics.size() != 0) {
                    AppUtils.getImageRequestForFragment(this).load(musics.get(0).getPic()).error(R.drawable.es).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2))).into(mNewBg);
                    AppUtils.getImageRequestForFragment(this).load(musics.get(0).getPic()).error(R.drawable.er).into(mNewIcon);
                }
            }
            // Page size is taken as 30. A page of 30 songs keeps load-more on, while a page of 29
            // is treated as the last and turns it off.
            if(musics.size()<30){//小于30则要求停止
                mSmartRefresh.setEnableLoadMore(false);
            }
            // Uses the adapter's total, not this page, so an empty final page after earlier pages
            // keeps the list shown.
            if (adapter.getData().size() == 0) {
                mEmpty.setVisibility(View.VISIBLE);
            }else {
                mEmpty.setVisibility(View.INVISIBLE);
            }
        } else {
            // The remaining types (0, 7, 14) replace the whole list at once.
            adapter.setList(musics);
            if (musics.size() == 0) {
                mEmpty.setVisibility(View.VISIBLE);
            }else {
                mEmpty.setVisibility(View.INVISIBLE);
            }
            if (listType == 0) {
                // refreshSonglist reloads with the flag off, so reloading after an edit does not
                // start another merge.
                if (shouldMerge)
                    typedPresenter.mergeSongs(songlist, musics, loadedMusicList);
            }
        }
    }

    @Override
    public void showMusicsByKeyword(List<MusicEntity> data,String keyword) {
        this.searchKeyword=keyword;
        // A non-empty keyword allows more pages; an empty one leaves the first result as the whole
        // list.
        mSmartRefresh.setEnableLoadMore(!TextUtils.isEmpty(keyword));//关闭或启用
        // Same Loading and Refreshing handling as the paged branch of showMusicsWithSelection:
        // append on load-more, and replace after a refresh, which then disables pull-to-refresh.
        if (mSmartRefresh.getState() == RefreshState.Loading) {
            mSmartRefresh.finishLoadMore(true);// 传入false表示刷新失败
            adapter.addData(data);
        } else {
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);//传入false表示刷新失败
                mSmartRefresh.setEnableRefresh(false);
            }
            adapter.setNewInstance(data);
        }
        if (adapter.getData().size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        }else {
            mEmpty.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void clearMusics() {
        // Only confirms the deletion with a toast; the list itself is not changed here.
        showToast(getString(R.string.delete_success));
    }

    @Override
    public void injectDependencies() {
        // Assumes the base class built a PlaybackComponent; the presenter used as typedPresenter
        // comes from it.
        PlaybackComponent component = (PlaybackComponent) this.component;
        typedPresenter = component.playbackController();
        // Throws a NullPointerException with this message if the component supplies no
        // application.
        Objects.requireNonNull(component.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void showBanner(){
        // The banner is shown only when the app config's ad_banner value is non-zero.
        if(BaseApp.getInstance().getAppConfig().getAd_banner()!=0)
            ((BannerView)findViewById(R.id.cz)).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the overlay permission screen. On Android 6.0 and later, playback
        // restarts at selectedIndex only if the permission is now granted; below 6.0 nothing
        // happens.
        if (requestCode == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
                if (Settings.canDrawOverlays(this)) {
                    try {
                        musicService.playList(adapter.getData(), selectedIndex);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Plays the list from position through the music service.
     */
    public void playMusicList(List<MusicEntity> musics, int position) {
        // Returns silently while the service is not bound. A RemoteException is only printed, so
        // the caller never learns that playback failed.
        if (musicService == null) {
            return;
        }
        try {
            musicService.playList(musics, position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent musicRefreshEvent){
        // Marks the adapter item matching the event's title as selected or not.
        adapter.updateSelection(musicRefreshEvent.title,musicRefreshEvent.selected);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSonglist(SonglistRefreshEvent songlistRefreshEvent){
        // Only the user's own list (type 0) reacts. The entity is read back from the database by
        // _id, and the first row is taken, so a changed name or cover is shown before the songs
        // reload without merging.
        if(songlistRefreshEvent.enabled&&listType==0){
            QueryBuilder queryBuilder = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder();
            WhereCondition condition = SongListEntityDao.Properties._id.eq(songlist.get_id());
            // where takes one condition plus varargs, so an empty array adds no further
            // conditions.
            WhereCondition[] moreConditions = new WhereCondition[0];
            queryBuilder.where(condition, moreConditions);
            songlist = (SongListEntity) queryBuilder.list().get(0);
            mDetailTopbar.setMidTitleText(songlist.getName());
            mMySonglistName.setText(songlist.getName());
            loadCoverImages(mMySonglistBg, mMySonglistIcon);
            typedPresenter.loadSongs(songlist, false);
        }
    }

    /**
     * Static so listeners and lambdas can start screens through it. A null intent starts nothing,
     * but the log line is written before that check.
     */
    public static void startActivitySafely(Activity activity, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if(intent==null){
            return;
        }
        activity.startActivity(intent);
    }
}
