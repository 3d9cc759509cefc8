/*
 * Shows one song list's details and its tracks: a header with a blurred cover, icon, name, artist,
 * expandable description and follow toggle, above a paged track list. initView wires the adapter,
 * the app-bar offset, the refresh and click listeners, and registers on EventBus. initData reads
 * the SongListEntity from the intent, fills the header, starts a refresh and saves the list
 * through SongListSaveTask. Track pages reach showMusics and the follow state reaches
 * setRefreshing; clickView handles the bound header buttons, and MusicRefreshEvent updates the
 * highlighted track.
 */
package com.tw.mp3.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.tw.mp3.activity.customView.ExpandText;
import com.tw.mp3.activity.popupdialog.MusicDealPopup;
import com.core.gamecore.view.BannerView;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.PodCastListAdapter;

import app.cache.util.AppUtils;
import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.model.MusicRefreshEvent;
import app.music.api.MusicRequests;
import app.presenter.SaveResultObserver;
import app.presenter.SongListExistsTask;
import app.presenter.SongListPresenter2;
import app.presenter.SongListSaveTask;
import app.presenter.ToggleResultObserver;
import app.ui.listener.ExpandTextListener;
import app.ui.listener.PodCastDetailsItemClickListener;
import app.ui.listener.PodCastItemClickListener2;
import app.ui.listener.PodCastOffsetListener;
import app.ui.listener.PodCastRefreshListener;
import app.ui.listener.PodCastReloadListener;
import app.util.SchedulersTransformer;
import app.util.image.RequestOptionsBuilder;
import app.view.MusicStateView;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 电台详情
 */
public class PodCastDetailsActivity
        extends BaseActivity<SongListPresenter2>
        implements MusicStateView {

    @BindView(value = R.id.uv)
    public RecyclerView mRecView;
    @BindView(value = R.id.gn)
    public DetailTopBar mDetailTopbar;
    @BindView(value = R.id.view_bar_status)
    public View mViewStatus;
    @BindView(value = R.id.hn)
    public ExpandText mJianjie;
    @BindView(value = R.id.w6)
    public SmartRefreshLayout mSmartRefresh;
    @BindView(value = R.id.cm)
    public AppBarLayout mAppbarLayout;
    @BindView(value = R.id.fk)
    public CollapsingToolbarLayout mColltoolbar;
    @BindView(value = R.id.p5)
    public LinearLayout mEmpty;
    @BindView(value = R.id.a3o)
    public View mTitleBackg;
    @BindView(value = R.id.m_)
    public ImageView mBokeBg;
    @BindView(value = R.id.ma)
    public ImageView mBokeIcon;
    @BindView(value = R.id.a24)
    public TextView mBokeUserName;
    @BindView(value = R.id.a10)
    public TextView mBokeName;
    @BindView(value = R.id.a00)
    public TextView mFollowNormal;
    @BindView(value = R.id.mo)
    public ImageView mFollowEd;

    /**
     * Start index passed to playList, so the play button always begins at the first track.
     */
    public static final int defaultValue = 0;
    public PodCastListAdapter adapter;
    public int page;
    public SongListEntity songList;
    public MusicDealPopup dealPopup;

    /**
     * Reached through the binding class for these five IDs; mo and a00 are the two follow views
     * and share one action.
     */
    @OnClick(value = {R.id.mo, R.id.a00, R.id.hn, R.id.mm, R.id.f1})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.mo:
            case R.id.a00: {
                // Runs SongListExistsTask for the current songList in the background, bound to the
                // view's lifecycle, and passes the result to ToggleResultObserver.
                SongListExistsTask existsTask = new SongListExistsTask(typedPresenter, songList);
                Observable observable = Observable.create(existsTask);
                observable.compose(SchedulersTransformer.INSTANCE)
                        .compose(((MusicStateView) typedPresenter.view).bindToLifecycle())
                        .subscribe(new ToggleResultObserver(typedPresenter, typedPresenter.view, false));
                break;
            }
            case R.id.hn:
                mJianjie.setExpanded(!mJianjie.expanded);
                break;
            case R.id.mm:
                adapter.getData();
                if (adapter.getData().size() == 0) return;
                // Skipped for an empty list; otherwise it opens MusicGuanliActivity with 2 under
                // INTENT_KEY, the song list under INTENT_KEY2 and all tracks under INTENT_KEY3.
                // The cast requires getData to return an ArrayList.
                safedkStartActivity(this,
                        new Intent(this, MusicGuanliActivity.class).putExtra("INTENT_KEY", 2).putExtra("INTENT_KEY2", songList).putParcelableArrayListExtra("INTENT_KEY3", (ArrayList) adapter.getData()));
                break;
            case R.id.f1:
                if (adapter.getData().size() > 0) {
                    try {
                        // Plays the whole track list from index 0; any exception from the service
                        // is printed and swallowed, so the click cannot crash the screen.
                        musicService.playList(adapter.getData(), defaultValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    @Override
    public void initData() {
        // The INTENT_KEY extra must be a SongListEntity; without it, the getName call below throws
        // NullPointerException.
        songList = getIntent().getParcelableExtra("INTENT_KEY");
        mDetailTopbar.setMidTitleText(songList.getName());
        mBokeName.setText(songList.getName());
        mJianjie.setContent(songList.getDesc());
        // The two follow views are kept mutually exclusive: a checked list shows mFollowEd and
        // hides mFollowNormal, the same rule that setRefreshing applies later.
        mFollowEd.setVisibility(songList.isChecked() ? View.VISIBLE : View.INVISIBLE);
        mFollowNormal.setVisibility(songList.isChecked() ? View.INVISIBLE : View.VISIBLE);
        // The same picture is loaded twice: once as the background, blurred with radius 25 and
        // sampling 2, and once as the plain icon. Each load uses a 1000 ms cross-fade and its own
        // error drawable.
        RequestOptionsBuilder<Drawable> bgRequest = AppUtils.getImageRequestForFragment(this).load(songList.getPic());
        bgRequest.transition(DrawableTransitionOptions.withCrossFade(1000));
        bgRequest.error(R.drawable.es).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2))).into(mBokeBg);
        RequestOptionsBuilder<Drawable> iconRequest = AppUtils.getImageRequestForFragment(this).load(songList.getPic());
        iconRequest.transition(DrawableTransitionOptions.withCrossFade(1000));
        iconRequest.error(R.drawable.er).into(mBokeIcon);
        mBokeUserName.setText(songList.getArtist());
        // Both modes are enabled before autoRefresh because showMusics may switch them off;
        // autoRefresh fires the PodCastReloadListener set in initView.
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.autoRefresh();
        // Saves the opened list through SongListSaveTask off the main thread; SaveResultObserver
        // gets the result while the view's lifecycle allows.
        SongListSaveTask saveTask = new SongListSaveTask(typedPresenter, songList);
        Observable observable = Observable.create(saveTask);
        observable.compose(SchedulersTransformer.INSTANCE)
                .compose(((MusicStateView) typedPresenter.view).bindToLifecycle())
                .subscribe(new SaveResultObserver(typedPresenter, typedPresenter.view, false));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The flag only selects which follow view shows: true shows the followed image, false the
        // follow text.
        mFollowEd.setVisibility(refreshing ? View.VISIBLE : View.INVISIBLE);
        mFollowNormal.setVisibility(refreshing ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showMusics(List<MusicEntity> musics) {
        // A load-more appends the page, or ends on an empty page; other states replace the list.
        // Refresh is disabled after its first completion, and fewer than 30 tracks turn load-more
        // off.
        if (mSmartRefresh.getState() == RefreshState.Loading) {
            if (musics != null && musics.size() != 0) {
                mSmartRefresh.finishLoadMore(true);
                adapter.addData(musics);
            } else {
                mSmartRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {
                mSmartRefresh.finishRefresh(true);
                mSmartRefresh.setEnableRefresh(false);
            }
            adapter.setList(musics);
        }
        if (musics == null || musics.size() < 30) {
            mSmartRefresh.setEnableLoadMore(false);
        }
        // mEmpty shows only when the adapter has no rows after this page, and is hidden otherwise
        // so it does not linger once data arrives.
        if (adapter.getData().size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showBanner() {
        // The banner is shown only when the app config's ad_banner value is non-zero; the view is
        // looked up by ID on each call.
        if (BaseApp.getInstance().getAppConfig().getAd_banner() != 0) {
            ((BannerView) findViewById(R.id.cz)).show();
        }
    }

    /**
     * Logs a fixed message, then starts the activity; a null intent is skipped instead of being
     * passed to startActivity.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.al;
    }

    @Override
    public void initView() {
        AppUtils.showViewWithHeight(this, mViewStatus);
        EventBus.getDefault().register(this);
        mRecView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new PodCastListAdapter(R.layout.cz, null, this);
        mRecView.setAdapter(adapter);
        // The 48dp dimension, converted to whole pixels, is passed to PodCastOffsetListener
        // together with this activity.
        int top = getResources().getDimensionPixelOffset(R.dimen.dp_48);
        mAppbarLayout.addOnOffsetChangedListener(new PodCastOffsetListener(this, top));
        // Pull-to-refresh goes to PodCastReloadListener and load-more goes to
        // PodCastRefreshListener.
        mSmartRefresh.setOnRefreshListener(new PodCastReloadListener(this));
        mSmartRefresh.setOnLoadMoreListener(new PodCastRefreshListener(this));
        adapter.setOnItemClickListener(new PodCastItemClickListener2(this));
        adapter.setOnItemChildClickListener(new PodCastDetailsItemClickListener(this));
        mJianjie.setOnExpandCallback(ExpandTextListener.INSTANCE);
    }

    @Override
    public void injectDependencies() {
        // Builds SongListPresenter2 from the component's repository and request objects, throwing
        // NullPointerException if either is null, and stores it in typedPresenter.
        PlaybackComponent playbackComponent = (PlaybackComponent) this.component;
        MusicListRepository repository = playbackComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        SongListPresenter2 songListPresenter = new SongListPresenter2(repository, requests);
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        typedPresenter = songListPresenter;
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no MusicRefreshEvent reaches the activity during
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        // Stores the event's title and selected flag on the adapter and rebinds every row, since
        // the highlight of any row may change.
        adapter.selectedId = event.title;
        adapter.highlightPlaying = event.selected;
        adapter.notifyDataSetChanged();
    }
}
