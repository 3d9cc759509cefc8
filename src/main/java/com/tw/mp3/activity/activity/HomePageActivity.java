/*
 * Builds the user's profile page: it binds views, shows the cached user from BaseApp, and has
 * MinePresenter load user info, song lists, favorites, music lists and the recommend and rank
 * lists, with results coming back through the MineView show* callbacks. initView registers the
 * activity with EventBus, so login and song-list refresh events re-run those loads until onDestroy
 * unregisters it. Taps are routed through clickView, which turns each view id into an Activity
 * launch, some with an INTENT_KEY extra. injectDependencies builds the presenter that initData and
 * both event handlers dereference through typedPresenter.
 */
package com.tw.mp3.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.safedk.android.utils.Logger;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.MineEntity;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.tw.mp3.madapter.MySonglistAdapter;

import app.ui.listener.BarRightClickListener;
import app.ui.listener.CollSongClickListener;
import app.ui.listener.LocalSongClickListener;
import app.view.MineView;
import app.model.LoginStateEvent;
import app.model.SonglistRefreshEvent;
import app.presenter.SongListObserver;
import app.presenter.MinePresenter;
import app.presenter.SongListResultObserver;
import app.presenter.SongsObserver;
import app.presenter.MusicListSubscribe;
import app.presenter.LoadMusicTask2;
import app.presenter.LoadFavoritesTask;
import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.util.cover.AudioCoverLoader;


import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;
import app.music.api.MusicRequests;
import app.cache.util.AppUtils;

/**
 * Acts as the MineView for MinePresenter. Each show* method replaces what one group of views
 * displays.
 */
public class HomePageActivity extends BaseActivity<MinePresenter> implements MineView {

    @BindView(R.id.fc)
    public ConstraintLayout mWeekGroup;
    @BindView(R.id.ev)
    public ConstraintLayout mMonthGroup;
    @BindView(R.id.mg)
    public ImageView mIvCollIcon;
    @BindView(R.id.n4)
    public ImageView mIvMonthIcon;
    @BindView(R.id.a16)
    public TextView mTvNoticesNum;
    @BindView(R.id.a27)
    public TextView mTvVisitorsNum;
    @BindView(R.id.a32)
    public View mIvFriendsRed;
    @BindView(R.id.ux)
    public RecyclerView mRecLocal;
    @BindView(R.id.a3b)
    public View mIvNoticesRed;
    @BindView(R.id.a3u)
    public View mIvVisitorsRed;
    @BindView(R.id.oc)
    public ImageView mIvWeekIcon;
    @BindView(R.id.a02)
    public TextView mTvFriendsNum;
    @BindView(R.id.uq)
    public RecyclerView mRecColl;
    @BindView(R.id.ms)
    public ImageView mIvIcon;
    @BindView(R.id.a0r)
    public TextView mTvMonthNum;
    @BindView(R.id.a2a)
    public TextView mTvWeekNum;
    @BindView(R.id.nz)
    public ImageView mIvSex;
    @BindView(R.id.a10)
    public TextView mTvName;
    @BindView(R.id.a1c)
    public TextView mTvQianming;
    @BindView(R.id.zl)
    public TextView mTvCollNum;

    /**
     * Both adapters use the same row layout and start empty. showMySongLists fills mLocalAdapter
     * and showMyCollects fills mCollAdapter, each through setList.
     */
    public MySonglistAdapter mLocalAdapter;
    public MySonglistAdapter mCollAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.aa;
    }

    @Override
    public void initView() {
        // Paired with c.b().l(this) in onDestroy; the @Subscribe handlers below only receive events
        // between these two calls.
        EventBus.getDefault().register(this);

        // The week and month groups only appear once the app has been installed long enough
        long installTime = SharedPrefsUtils.getLong(this, "INSTALL_TIME", System.currentTimeMillis());
        // 86400000 ms is 24 hours, so the week group shows only after more than a day since
        // INSTALL_TIME. If that key was never stored, the default is the current time, so the
        // difference is about zero and both groups stay hidden.
        if (System.currentTimeMillis() - installTime > 86400000L) {
            mWeekGroup.setVisibility(View.VISIBLE);
        } else {
            mWeekGroup.setVisibility(View.GONE);
        }
        // 691200000 ms is 8 × 86400000, i.e. 8 days. Between one and eight days after install,
        // only the week group is visible.
        if (System.currentTimeMillis() - installTime > 691200000L) {
            mMonthGroup.setVisibility(View.VISIBLE);
        } else {
            mMonthGroup.setVisibility(View.GONE);
        }

        mRecLocal.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets null as its data and the argument 3. Rows appear only after a later
        // setList call.
        mLocalAdapter = new MySonglistAdapter(R.layout.dd, null, 3);
        mRecLocal.setAdapter(mLocalAdapter);
        mLocalAdapter.setOnItemClickListener(new LocalSongClickListener(this));

        mRecColl.setLayoutManager(new LinearLayoutManager(this));
        mCollAdapter = new MySonglistAdapter(R.layout.dd, null, 3);
        mRecColl.setAdapter(mCollAdapter);
        mCollAdapter.setOnItemClickListener(new CollSongClickListener(this));

        // topBar comes from BaseActivity. Its right-hand button is wired here once, with the other
        // click handlers.
        topBar.setBarRightClickListener(new BarRightClickListener(this));
    }

    @Override
    public void injectDependencies() {
        // The cast assumes the injected component is a PlaybackComponent. Any other type throws
        // ClassCastException before the presenter exists.
        PlaybackComponent playbackComponent = (PlaybackComponent) this.component;
        MusicListRepository repository = playbackComponent.appComponent.musicListRepository();
        // Fails fast with a NullPointerException if the app component returns null, instead of
        // building a presenter that holds null.
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests errorHandler = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(errorHandler, "Cannot return null from a non-@Nullable component method");
        MinePresenter presenter = new MinePresenter(repository, errorHandler);
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        // initData and both @Subscribe handlers call typedPresenter directly, so this assignment
        // must happen before any of them runs.
        typedPresenter = presenter;
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void initData() {
        // Shows the locally cached user right away. loadUserInfo then asks the presenter for fresh
        // profile counts, which arrive later through showMineInfo.
        updateUserInfo();
        typedPresenter.loadUserInfo();

        MinePresenter songListPresenter = typedPresenter;
        // Each loader task object is the Observable's subscribe logic, and the presenter is passed
        // in. The three pipelines below have the same shape and run independently, so their
        // callbacks can arrive in any order.
        Observable songListObservable = Observable.create(new MusicListSubscribe(songListPresenter));
        SchedulersTransformer transformer = SchedulersTransformer.INSTANCE;
        // Applies the shared SchedulersTransformer, then the view's bindToLifecycle(), and
        // subscribes an observer that holds both the presenter and its view to deliver the result.
        songListObservable.compose(transformer)
                .compose(((MineView) songListPresenter.view).bindToLifecycle())
                .subscribe(new SongListObserver(songListPresenter, songListPresenter.view));

        MinePresenter favoritesPresenter = typedPresenter;
        Observable favoritesObservable = Observable.create(new LoadFavoritesTask(favoritesPresenter));
        favoritesObservable.compose(transformer)
                .compose(((MineView) favoritesPresenter.view).bindToLifecycle())
                .subscribe(new SongsObserver(favoritesPresenter, favoritesPresenter.view));

        MinePresenter musicPresenter = typedPresenter;
        Observable musicObservable = Observable.create(new LoadMusicTask2(musicPresenter));
        musicObservable.compose(transformer)
                .compose(((MineView) musicPresenter.view).bindToLifecycle())
                .subscribe(new SongListResultObserver(musicPresenter, musicPresenter.view));

        // These loads take no Rx pipeline here. The same two calls are repeated selectively by the
        // SonglistRefreshEvent handler.
        typedPresenter.loadRecommendLists();
        typedPresenter.loadRankLists();
    }

    /**
     * Returns without touching any view when no user is logged in, so the layout defaults stay
     * visible.
     */
    public final void updateUserInfo() {
        if (BaseApp.getInstance().user == null) {
            return;
        }
        AppUtils.getImageRequest(this)
                .load(BaseApp.getInstance().user.getLogo())
                .placeholder(R.drawable.em)
                .error(R.drawable.em)
                .into(mIvIcon);
        // A sex value of 0 or 1 picks one of two icons. Any other value hides the icon with
        // INVISIBLE, which keeps its space in the layout.
        if (BaseApp.getInstance().user.getSex() == 0) {
            mIvSex.setImageResource(R.drawable.ng);
        } else if (BaseApp.getInstance().user.getSex() == 1) {
            mIvSex.setImageResource(R.drawable.nh);
        } else {
            mIvSex.setVisibility(View.INVISIBLE);
        }
        mTvName.setText(BaseApp.getInstance().user.getName());
        mTvQianming.setText(BaseApp.getInstance().user.getSignature());
    }

    /**
     * Covers seven ids. fc, ev and ms are also bound fields, while a31, a3a, a3t and en are bound
     * only for clicks.
     */
    @OnClick({R.id.fc, R.id.ev, R.id.ms, R.id.a31, R.id.a3a, R.id.a3t, R.id.en})
    public void clickView(View v) {
        Intent in;
        // An id outside these cases falls through the switch and nothing is started.
        switch (v.getId()) {
            case R.id.en:
                in = new Intent(this, MySonglistDetailsPagerActivity.class);
                // en, fc and ev all open the same pager activity and differ only in the INTENT_KEY
                // value they pass: 8, 4 and 5.
                in.putExtra("INTENT_KEY", 8);
                safeStartActivity(this, in);
                break;
            case R.id.fc:
                in = new Intent(this, MySonglistDetailsPagerActivity.class);
                in.putExtra("INTENT_KEY", 4);
                safeStartActivity(this, in);
                break;
            case R.id.ev:
                in = new Intent(this, MySonglistDetailsPagerActivity.class);
                in.putExtra("INTENT_KEY", 5);
                safeStartActivity(this, in);
                break;
            case R.id.ms:
                safeStartActivity(this, new Intent(this, ModifyInfoActivity.class));
                break;
            case R.id.a31:
                safeStartActivity(this, new Intent(this, MineDynamicActivity.class));
                break;
            case R.id.a3a:
                safeStartActivity(this, new Intent(this, MsgListActivity.class));
                break;
            case R.id.a3t:
                in = new Intent(this, MsgListActivity.class);
                // Same destination as a3a, but this path adds a boolean true under INTENT_KEY,
                // while a3a passes no extra.
                in.putExtra("INTENT_KEY", true);
                safeStartActivity(this, in);
                break;
        }
    }

    /**
     * Logs a fixed message, then returns without starting anything when intent is null. Every
     * caller in clickView passes a newly built Intent.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Unregistering here ends delivery of LoginStateEvent and SonglistRefreshEvent to this
        // instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(LoginStateEvent event) {
        updateUserInfo();
        typedPresenter.loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(SonglistRefreshEvent event) {
        // Only one list is reloaded per event: enabled true reloads the rank lists, false reloads
        // the recommend lists.
        if (event.enabled) {
            typedPresenter.loadRankLists();
        } else {
            typedPresenter.loadRecommendLists();
        }
    }

    @Override
    public void showMineInfo(MineEntity entity) {
        mTvFriendsNum.setText(String.valueOf(entity.getDynamic()));
        mTvNoticesNum.setText(String.valueOf(entity.getNotification()));
        // The notices red dot shows only for a count above zero. A count of 0 hides it with
        // INVISIBLE, so the surrounding layout does not shift.
        mIvNoticesRed.setVisibility(entity.getNotification() > 0 ? View.VISIBLE : View.INVISIBLE);
        mTvVisitorsNum.setText(String.valueOf(entity.getVisitors()));
    }

    @Override
    public void showMySongLists(List<SongListEntity> list) {
        mLocalAdapter.setList(list);
    }

    @Override
    public void showMyCollects(List<SongListEntity> list) {
        mCollAdapter.setList(list);
    }

    @Override
    public void showMyFavorites(List<MusicEntity> list) {
        // An empty list shows the fallback drawable. Otherwise the first entry's pic is loaded,
        // with the same drawable as placeholder and error image.
        if (list.size() > 0) {
            AppUtils.getImageRequest(this)
                    .load(list.get(0).getPic())
                    .placeholder(R.drawable.er)
                    .error(R.drawable.er)
                    .into(mIvMonthIcon);
        } else {
            mIvMonthIcon.setImageResource(R.drawable.er);
        }
        // The count is formatted into the mine_coll_num string. For example, a 3-item list passes
        // 3 as the format argument.
        mTvMonthNum.setText(getString(R.string.mine_coll_num, list.size()));
    }

    @Override
    public void showMyHistory(List<MusicEntity> list) {
        if (list.size() > 0) {
            if (list.get(0).getIsLocalMusic()) {
                // Local tracks have no pic URL to load. An AudioCoverLoader for the track's url is
                // created once and stored on the entity, so later calls with the same object reuse
                // it.
                if (list.get(0).getAudioCover() == null) {
                    list.get(0).setAudioCover(new AudioCoverLoader(BaseApp.getInstance(), list.get(0).getUrl()));
                }
                AppUtils.getImageRequest(this)
                        .load(list.get(0).getAudioCover())
                        .placeholder(R.drawable.er)
                        .error(R.drawable.er)
                        .into(mIvWeekIcon);
            } else {
                AppUtils.getImageRequest(this)
                        .load(list.get(0).getPic())
                        .placeholder(R.drawable.er)
                        .error(R.drawable.er)
                        .into(mIvWeekIcon);
            }
        } else {
            mIvWeekIcon.setImageResource(R.drawable.er);
        }
        // The size of the whole list is shown, not only the first entry that supplies the cover.
        mTvWeekNum.setText(getString(R.string.mine_coll_num, list.size()));
    }

    @Override
    public void showMyMusics(List<MusicEntity> list) {
        // Same first-entry cover logic as showMyHistory, but it targets mIvCollIcon and uses its
        // own fallback drawable.
        if (list.size() > 0) {
            if (list.get(0).getIsLocalMusic()) {
                if (list.get(0).getAudioCover() == null) {
                    list.get(0).setAudioCover(new AudioCoverLoader(BaseApp.getInstance(), list.get(0).getUrl()));
                }
                AppUtils.getImageRequest(this)
                        .load(list.get(0).getAudioCover())
                        .placeholder(R.drawable.o_)
                        .error(R.drawable.o_)
                        .into(mIvCollIcon);
            } else {
                AppUtils.getImageRequest(this)
                        .load(list.get(0).getPic())
                        .placeholder(R.drawable.o_)
                        .error(R.drawable.o_)
                        .into(mIvCollIcon);
            }
        } else {
            mIvCollIcon.setImageResource(R.drawable.o_);
        }
        mTvCollNum.setText(getString(R.string.mine_coll_num, list.size()));
    }
}
