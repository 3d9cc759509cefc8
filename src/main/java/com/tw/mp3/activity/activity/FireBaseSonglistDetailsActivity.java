/*
 * Song list detail screen whose header, data source and paging all depend on an integer list type
 * read from the intent. Type 0 is a list stored in the database and loaded through
 * SongListPresenter. Types 1 and 2 arrive as a parcelled SongListEntity or as separate string
 * extras, and type 3 has a fixed title. Types 1 to 3 fill the list through SmartRefreshLayout's
 * refresh and load-more. Presenter results come back through the MusicEditView methods, which fill
 * the adapter, toggle the empty view and, for type 0, merge remote and local songs. EventBus
 * subscriptions last from initView until onDestroy.
 */
package com.tw.mp3.activity.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tw.mp3.activity.customView.DetailTopBar;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.core.gamecore.view.BannerView;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.bean.greendao.SongListEntityDao;
import com.tw.mp3.madapter.MusicListAdapter;

import app.ui.listener.FireBaseSonglistRefreshListener;
import app.ui.listener.FireBaseSonglistLoadMoreListener;
import app.ui.listener.FireBaseSonglistItemClickListener;
import app.ui.listener.FireBaseSonglistItemClickListener2;
import app.ui.listener.FireBaseSonglistOffsetListener;
import app.ui.listener.DetailTopBarBackListener;
import app.model.MusicRefreshEvent;
import app.model.SonglistRefreshEvent;
import app.util.cover.AudioCoverLoader;
import app.util.image.RequestOptionsBuilder;
import app.presenter.SongListPresenter;
import app.view.MusicEditView;
import app.inject.component.PlaybackComponent;
import app.cache.util.AppUtils;
import analytics.AdManager;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

public class FireBaseSonglistDetailsActivity extends BaseActivity<SongListPresenter> implements MusicEditView {

    @BindView(R.id.m8)
    public AppBarLayout mAppbarLayout;
    @BindView(R.id.su)
    public ConstraintLayout mSonglistMy;
    @BindView(R.id.songlist_new_group)
    public ConstraintLayout mSonglistNew;
    @BindView(R.id.sx)
    public ConstraintLayout mSonglistInter;
    @BindView(R.id.st)
    public ImageView mMySonglistBg;
    @BindView(R.id.su1)
    public ImageView mMySonglistIcon;
    @BindView(R.id.sw)
    public TextView mMySonglistName;
    @BindView(R.id.ll8)
    public ImageView mNewBg;
    @BindView(R.id.ll9)
    public ImageView mNewIcon;
    @BindView(R.id.sy)
    public ImageView mInterSonglistBg;
    @BindView(R.id.sx1)
    public ImageView mInterSonglistIcon;
    @BindView(R.id.sz)
    public TextView mInterSonglistName;

    @BindView(R.id.rc)
    public RecyclerView mRecView;

    @BindView(R.id.b_)
    public DetailTopBar mDetailTopbar;

    @BindView(R.id.m_)
    public CollapsingToolbarLayout mColltoolbar;

    @BindView(R.id.ll9Bg)
    public View mTitleBackg;

    @BindView(R.id.iw)
    public ImageView mIvCollView;

    @BindView(R.id.vg)
    public LinearLayout mEmpty;

    @BindView(R.id.v9)
    public View mViewStatus;
    @BindView(R.id.iv)
    public SmartRefreshLayout mSmartRefresh;

    /**
     * The values 0 to 3 select the header and loading mode in initData and the branch taken in
     * showMusicsWithSelection. Any other value leaves every header hidden and uses the non-paged
     * display branch, without merging.
     */
    public int songlistType;

    public SongListEntity songlist;

    /**
     * The last list delivered to showMusicsWithSelection. For paged types this is only the latest
     * page, while musicAdapter.getData() holds every row shown.
     */
    public List<MusicEntity> songs;
    public MusicListAdapter musicAdapter;
    public MusicDealPopup musicDealPopup;

    /**
     * Local songs from showSearchResult, the second input of mergeSongs for type 0; null until
     * that callback runs.
     */
    public List<MusicEntity> localMusic;

    public int pageNumber;


    @Override
    public int getLayoutId() {
        return R.layout.au;
    }

    @Override
    public void initView() {
        AppUtils.showViewWithHeight(this, mViewStatus);


        // Defaults to type 2 when the intent carries no type. initData reads this field, so
        // initView must run before it.
        songlistType = getIntent().getIntExtra("INTENT_KEY", 2);

        // Registered here and unregistered in onDestroy, so the two Subscribe methods receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);

        mRecView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        musicAdapter = new MusicListAdapter(R.layout.dg, null, this);
        mRecView.setAdapter(musicAdapter);

        int tbOffset = getResources().getDimensionPixelOffset(R.dimen.dp_48);
        mAppbarLayout.addOnOffsetChangedListener(new FireBaseSonglistOffsetListener(this, tbOffset));
        mSmartRefresh.setOnRefreshListener(new FireBaseSonglistRefreshListener(this));
        mSmartRefresh.setOnLoadMoreListener(new FireBaseSonglistLoadMoreListener(this));
        musicAdapter.setOnItemClickListener(new FireBaseSonglistItemClickListener2(this));
        musicAdapter.setOnItemChildClickListener(new FireBaseSonglistItemClickListener(this));
        mDetailTopbar.setBarRightClickListener(new DetailTopBarBackListener(this));

    }

    @Override
    public void initData() {

        songlist = getIntent().getParcelableExtra("INTENT_KEY2");




        // Type 0 requires INTENT_KEY2 to carry the song list, because its name and cover are read
        // straight away; no autoRefresh is started for it.
        if (songlistType == 0) {
            mSonglistMy.setVisibility(View.VISIBLE);
            mDetailTopbar.setMidTitleText(songlist.getName());
            mDetailTopbar.setRightIconVisivle(true);


            mMySonglistName.setText(songlist.getName());
            loadCoverImages(mMySonglistBg, mMySonglistIcon);
            typedPresenter.loadSongs(songlist, true);
            typedPresenter.loadSongsFromRemote(songlist);

        } else if (songlistType == 1 || songlistType == 2) {
            // Without a parcelled list, one is built from the id, name, pic, artist and artist_pic
            // extras.
            if (songlist == null) {
                songlist = new SongListEntity();


                String id = getIntent().getStringExtra("id");
                String name = getIntent().getStringExtra("name");
                String pic = getIntent().getStringExtra("pic");
                String artist = getIntent().getStringExtra("artist");
                String artistPic = getIntent().getStringExtra("artist_pic");
                Log.e("jfy", "======firebase===="+ id+"name"+name+"pic"+pic);
                // An empty id returns here, leaving every header hidden and nothing loaded; the
                // analytics event below is logged only after this check passes, with the list name
                // as its value.
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                /**
                 * 通知点击次数
                 */
                AdManager.logFirebaseEvent("通知点击次数", name);

                songlist.setId(id);
                songlist.setName(name);
                songlist.setPic(pic);
                songlist.setArtist(artist);
                songlist.setArtist_pic(artistPic);

            }

            mSonglistInter.setVisibility(View.VISIBLE);
            mDetailTopbar.setMidTitleText(songlist.getName());

            mInterSonglistName.setText(songlist.getName());
            loadCoverImages(mInterSonglistBg, mInterSonglistIcon);

            mSmartRefresh.setEnableLoadMore(true);
            mSmartRefresh.setEnableRefresh(true);
            // autoRefresh starts the first load through the refresh listener, and its result
            // reaches showMusicsWithSelection while the state is Refreshing.
            mSmartRefresh.autoRefresh();
            typedPresenter.checkFavorite(songlist);
            // Type 1 hides mIvCollView, the image that setEditable switches; type 2 keeps it.
            if (songlistType == 1) {
                mIvCollView.setVisibility(View.GONE);
            }
        } else if (songlistType == 3) {
            // Type 3 takes its title from a string resource and never reads songlist here; its
            // header picture comes from the first loaded song.
            mSonglistNew.setVisibility(View.VISIBLE);
            mDetailTopbar.setMidTitleText(getString(R.string.find_new_music));
            mDetailTopbar.setMidTitleText2(getString(R.string.find_new_music));
            mDetailTopbar.setMidTitleVisible(true);

            mSmartRefresh.setEnableLoadMore(true);
            mSmartRefresh.setEnableRefresh(true);
            mSmartRefresh.autoRefresh();
        }
    }

    @Override
    public void injectDependencies() {
        PlaybackComponent playbackComponent = (PlaybackComponent) component;
        // The presenter comes from the component's playbackController, unlike FeedbackActivity,
        // which builds its own presenter.
        typedPresenter = playbackComponent.playbackController();
        playbackComponent.appComponent.application();
    }

    @Override
    public void showMusicsWithSelection(List<MusicEntity> musics, boolean merge) {

        // A null result is treated as empty, so the no-more-data and empty-view checks below still
        // apply.
        if (musics == null) musics = new ArrayList<>();

        this.songs = musics;

        if (songlistType == 1 || songlistType == 2 || songlistType == 3) {
            // The Loading state means a load-more page: it is appended, or an empty page ends
            // paging. Any other state replaces the list, and a finished refresh also turns
            // pull-to-refresh off, so only the first autoRefresh reloads the list.
            if (mSmartRefresh.getState() == RefreshState.Loading) {
                if (musics.size() == 0) {
                    mSmartRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefresh.finishLoadMore(true);
                    musicAdapter.addData(musics);
                }
            } else {
                if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                    mSmartRefresh.finishRefresh(true);
                    mSmartRefresh.setEnableRefresh(false);
                }
                musicAdapter.setList(musics);


                // For type 3 the header background is the first song's picture, blurred with
                // radius 25 at sampling 2 and faded in over 1000 ms. The same picture is used as
                // the icon, and each view falls back to its own drawable on error.
                if (songlistType == 3 && musics.size() != 0) {

                    RequestOptionsBuilder<Drawable> mImageRequest = AppUtils.getImageRequestForFragment(this).load(musics.get(0).getPic());
                    mImageRequest.transition(DrawableTransitionOptions.withCrossFade(1000));
                    mImageRequest.error(R.drawable.es).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2))).into(mNewBg);
                    AppUtils.getImageRequestForFragment(this).load(musics.get(0).getPic()).error(R.drawable.er).into(mNewIcon);
                }
            }

            // A page of fewer than 30 rows counts as the last one: 30 rows keep load-more on, 12
            // rows turn it off. This check also runs after a refresh, so a short first page never
            // offers load-more.
            if (musics.size() < 30) {
                mSmartRefresh.setEnableLoadMore(false);
            }

            // The empty view follows the whole adapter rather than this page, so an empty
            // load-more page after earlier pages keeps the rows visible.
            if (musicAdapter.getData().size() == 0) {
                mEmpty.setVisibility(View.VISIBLE);
            } else {
                mEmpty.setVisibility(View.INVISIBLE);
            }
        } else {
            musicAdapter.setList(musics);

            if (musics.size() == 0) {
                mEmpty.setVisibility(View.VISIBLE);
            } else {
                mEmpty.setVisibility(View.INVISIBLE);
            }

            // mergeSongs combines these songs with localMusic; showSearchResult runs the same
            // merge from the other side, using the stored songs.
            if (songlistType == 0 && merge) {
                typedPresenter.mergeSongs(songlist, musics, localMusic);
            }
        }
    }

    @Override
    public void showMusicsByKeyword(List<MusicEntity> musics, String keyword) {

    }

    @Override
    public void showSearchResult(List<MusicEntity> musics) {
        this.localMusic = musics;
        if (localMusic == null) localMusic = new ArrayList<>();
        // Pairs the new local songs with the stored songs, mirroring the merge in
        // showMusicsWithSelection.
        if (songlistType == 0) {
            typedPresenter.mergeSongs(songlist, songs, localMusic);
        }
    }

    @Override
    public void setEditable(boolean edition) {
        mIvCollView.setImageResource(edition ? R.drawable.e0 : R.drawable.e1);
    }

    @Override
    public void clearMusics() {
        // Only a success toast is shown; the list itself is not changed here.
        showToast(getString(R.string.delete_success));
    }


    /**
     * Shows the list's cover blurred in iv_bg and plain in iv_cover. With no pic_uri the pic URL
     * is loaded. Otherwise an AudioCoverLoader for pic_uri is created once and kept on songlist,
     * so later calls on the same entity reuse it. Requires songlist to be non-null.
     */
    public final void loadCoverImages(ImageView iv_bg, ImageView iv_cover) {

        if (TextUtils.isEmpty(songlist.getPic_uri())) {
            RequestOptionsBuilder<Drawable> mImageRequest = AppUtils.getImageRequestForFragment(this).load(songlist.getPic());
            mImageRequest.transition(DrawableTransitionOptions.withCrossFade(1000));
            mImageRequest.error(R.drawable.es).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2))).into(iv_bg);
            AppUtils.getImageRequestForFragment(this).load(songlist.getPic()).error(R.drawable.er).into(iv_cover);


        } else {
            if (songlist.getAudioCover() == null) {
                AudioCoverLoader mAudioLoader = new AudioCoverLoader(BaseApp.getInstance(), songlist.getPic_uri());
                songlist.setAudioCover(mAudioLoader);
            }

            RequestOptionsBuilder<Drawable> mImageRequest = AppUtils.getImageRequestForFragment(this).load(songlist.getAudioCover());
            mImageRequest.transition(DrawableTransitionOptions.withCrossFade(1000));
            mImageRequest.error(R.drawable.es).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2))).into(iv_bg);
            AppUtils.getImageRequestForFragment(this).load(songlist.getAudioCover()).error(R.drawable.er).into(iv_cover);

        }
    }


    @OnClick({R.id.f1, R.id.mv, R.id.mm})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.f1:
                // Plays every row currently in the adapter, starting at the first. An empty list
                // does nothing, and a failure from the music service is only logged.
                if (musicAdapter.getData().size() > 0) {
                    try {
                        musicService.playList(musicAdapter.getData(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.mv:
                typedPresenter.checkSongList(songlist);
                break;
            case R.id.mm:
                // The management screen receives the type, the song list and all adapter rows as
                // extras; with no rows it is not opened.
                if (musicAdapter.getData() != null && musicAdapter.getData().size() != 0) {
                    startActivity(new Intent(this, MusicGuanliActivity.class).putExtra("INTENT_KEY", songlistType).putExtra("INTENT_KEY2", (Parcelable) songlist).putParcelableArrayListExtra("INTENT_KEY3", (ArrayList<? extends Parcelable>) musicAdapter.getData()));
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering events to this
        // destroyed activity and from keeping a reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSonglist(SonglistRefreshEvent refreshEvent) {
        // Only a stored list (type 0) is reloaded. It is read again from the database by _id,
        // which expects the row to exist because get(0) throws on an empty result. The header and
        // songs are then redrawn.
        if (refreshEvent.enabled && songlistType == 0) {
            SongListEntity songListEntity = BaseApp.getInstance().daoSession.getSongListEntityDao().queryBuilder().where(SongListEntityDao.Properties._id.eq(songlist.get_id())).list().get(0);

            songlist = songListEntity;
            mDetailTopbar.setMidTitleText(songlist.getName());

            mMySonglistName.setText(songlist.getName());
            loadCoverImages(mMySonglistBg, mMySonglistIcon);

            typedPresenter.loadSongs(songlist, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent refreshEvent) {

        musicAdapter.updateSelection(refreshEvent.title, refreshEvent.selected);

    }

    @Override
    public void showBanner() {
        // The banner view is looked up and shown only when the app config's ad_banner value is
        // non-zero.
        if (BaseApp.getInstance().getAppConfig().getAd_banner() != 0) {
            BannerView bannerView = findViewById(R.id.cz);
            bannerView.show();
        }
    }
}
