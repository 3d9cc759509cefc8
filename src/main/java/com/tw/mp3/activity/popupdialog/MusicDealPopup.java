/*
 * Bottom-sheet popup of actions for either a single track or a song list. A caller opens it with
 * showMusicPopup or showSongListPopup, which store the item and a type code, choose which action
 * rows are visible, fill in the header and then show the window. Clicks on the rows reach
 * clickView through the generated binding. From there they start another activity, hand off to the
 * caller's ActionListener, or run an Rx task against the MusicPresenter built in initComponent.
 * Downloads draw on a counter kept in shared preferences; once it is spent, a rewarded ad is
 * offered, and the ad listener registered in initViews finishes the waiting download when the
 * reward is earned, until onDestroy unregisters it.
 */
package com.tw.mp3.activity.popupdialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.activity.ManagerSonglistActivity;
import com.tw.mp3.activity.activity.MusicGuanliActivity;
import com.tw.mp3.activity.activity.YtSingerDetailsActivity;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.base.BasePopup;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.jalretra.youtube.entity.Singer;

import app.cache.util.AppUtils;
import app.view.PlayerStateView;
import app.inject.component.ShareComponent;
import app.util.DebugLog;
import app.util.SharedPrefsUtils;
import app.util.SchedulersTransformer;
import app.util.cover.AudioCoverLoader;
import app.popup.callback.RotateRatingListener;
import app.database.MusicListRepository;
import app.music.api.MusicRequests;
import app.presenter.MusicPresenter;
import app.presenter.BooleanRefreshObserver;
import app.presenter.BooleanResultObserver;
import app.presenter.FavoriteResultObserver;
import app.presenter.RefreshResultObserver;
import app.presenter.SongListDeleteTask;
import app.presenter.MusicFavoriteCheck;
import app.presenter.SongListCheckTask2;
import app.presenter.MusicLikeCheckTask;
import app.presenter.MusicStatusCheck;
import analytics.AdListener2;
import analytics.AdManager;


import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class MusicDealPopup extends BasePopup<MusicPresenter> implements PlayerStateView {
    @BindView(R.id.p1)
    public LinearLayout mAddGroup;
    @BindView(R.id.ms)
    public ImageView mIvIcon;
    @BindView(R.id.a10)
    public TextView mName;
    @BindView(R.id.a1m)
    public TextView mSingerName;
    @BindView(R.id.p3)
    public LinearLayout mDeleteGroup;
    @BindView(R.id.pd)
    public LinearLayout mShare;
    @BindView(R.id.p4)
    public LinearLayout mDoanloadGroup;
    @BindView(R.id.p8)
    public LinearLayout mMoveGroup;
    @BindView(R.id.pc)
    public LinearLayout mRenameGroup;
    @BindView(R.id.p0)
    public LinearLayout mCollGroup;
    @BindView(R.id.zo)
    public TextView mTvColl;
    @BindView(R.id.mi)
    public ImageView mCollection;
    /**
     * Created on the first download that needs it and reused for later ones, so its listener is
     * attached only once.
     */
    public RotatePopup ratePopup;
    /**
     * Set by showMusicPopup and cleared by showSongListPopup, so at most one of music and songList
     * is non-null after a show call.
     */
    public MusicEntity music;
    /**
     * Set only by showSongListPopup; the rename and move actions read it, so they need a song-list
     * popup.
     */
    public SongListEntity songList;
    /**
     * List handed to showMusicPopup; music is the entry taken from it at the given position.
     */
    public List<MusicEntity> musicList;
    /**
     * Non-null only while a download is waiting for a rewarded ad; the reward callback uses it to
     * resume that download.
     */
    public MusicEntity pendingMusic;
    public AdListener2 rewardListener;
    public int type;// selects which action groups are shown and how delete behaves
    /**
     * Assigned by the caller; the delete action invokes it for types 1, 2, 3 and 7 and skips it
     * when it is null.
     */
    public ActionListener clickListener;

    /**
     * Anchors the popup to the bottom of the screen, which the slide-in and slide-out animators
     * below rely on.
     */
    public MusicDealPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void setPlaybackState(boolean isMusicList, boolean hide) {
        if (isMusicList) {
            mDoanloadGroup.setVisibility(View.GONE);
        }
        if (hide) dismiss();
    }

    @Override
    public void showPlayer() {
        dismiss();
    }

    @Override
    public void setRepeatState(boolean isCollect, boolean hide) {
        if (isCollect) {
            mCollection.setImageResource(R.drawable.f3);
            mTvColl.setText(R.string.cancel_coll);
        } else {
            mCollection.setImageResource(R.drawable.f4);
            mTvColl.setText(R.string.coll);
        }
        if (hide) dismiss();
    }

    @Override
    public void initComponent() {
        ShareComponent component = (ShareComponent) this.component;
        MusicListRepository repository = component.appComponent.musicListRepository();
        // Throws NullPointerException with this message if the component returns null, rather than
        // building a presenter with a null dependency.
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = component.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        MusicPresenter musicPresenter = new MusicPresenter(repository, requests);
        // The application is only checked for null here; it is not kept.
        Objects.requireNonNull(component.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        basePresenter = musicPresenter;
    }

    @Override
    public void initViews(View view) {
        // Of all these callbacks, only onFlagChanged acts; the rest have empty bodies.
        rewardListener = new AdListener2() {
            @Override
            public void onAdShown(String cpu) {
            }

            @Override
            public void onAdReady(String cpu, boolean ready) {

            }

            @Override
            public void onAdLoaded(String cpu) {
            }

            @Override
            public void onFlagChanged(String cpu, boolean rewardEarned) {
                DebugLog.log(getContext().getLocalClassName() + "==rewardEarned=" + rewardEarned);
                // pendingMusic is non-null only when downloadMusic took the rewarded-ad branch, so
                // a reward flag with no waiting download is ignored.
                if (rewardEarned && pendingMusic != null) {
                    showToast(getContext().getString(R.string.ad_rarned, BaseApp.getInstance().getAppConfig().getReview_num()));
                    // Worked example: a stored count of 0 plus a review_num of 5 saves 5, and
                    // downloadMusic then spends one, leaving 4.
                    int downCount = SharedPrefsUtils.getInt(BaseApp.getInstance(), "DOWNLOAD_COUNT", 15);
                    downCount += BaseApp.getInstance().getAppConfig().getReview_num();
                    DebugLog.log(getContext().getLocalClassName() + "==rewardEarned=" + rewardEarned);
                    SharedPrefsUtils.put(BaseApp.getInstance(), "DOWNLOAD_COUNT", downCount);
                    // Resumes the blocked download; because the count is now above zero, this call
                    // takes the download branch and clears pendingMusic.
                    downloadMusic(pendingMusic);
                }
            }

            @Override
            public void onAdClicked(String cpu) {
            }

            @Override
            public void onAdClosed(String cpu, boolean close) {
            }

            @Override
            public void onProgress(String cpu, int progress) {
            }

            @Override
            public void onAdFailed(String cpu) {
            }

            @Override
            public void onAdRewarded(String cpu, boolean rewarded) {
            }
        };
        AdManager.addListener(rewardListener);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.gw;
    }


    /**
     * Gates each download on DOWNLOAD_COUNT, which defaults to 15 when unset, and does nothing for
     * a null entity. With credit left, it spends one, starts the download, closes this popup and
     * may show the rating popup. Without credit, and with both ad flags non-zero, it leaves this
     * popup open and offers a rewarded ad instead.
     */
    @SuppressLint("CheckResult")
    public final void downloadMusic(final MusicEntity entity) {
        if (entity == null) {
            return;
        }
        // Remembered before the branch so the reward callback can find the entry if the ad path is
        // taken.
        pendingMusic = entity;
        int downCount = SharedPrefsUtils.getInt(context, "DOWNLOAD_COUNT", 15);
        // Both ad_review and ad_reward must be non-zero to block; if either is 0, the download
        // goes ahead and the count keeps falling, for example from 0 to -1.
        if (downCount <= 0 && BaseApp.getInstance().getAppConfig().getAd_review() != 0 && BaseApp.getInstance().getAppConfig().getAd_reward() != 0) {
            RewardPopup popup = new RewardPopup(context, AppUtils::showRewardAd);
            popup.showPopupWindow();
        } else {
            // Worked example: a count of 1 is saved as 0, so the next tap, with both ad flags set,
            // opens the reward popup.
            downCount--;
            SharedPrefsUtils.put(context, "DOWNLOAD_COUNT", downCount);
            try {
                ((BaseActivity) context).downloadService.download(entity);
                showToast(context.getString(R.string.download_toast));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Cleared even when the service call threw RemoteException, so a failed download is
            // not retried by a later reward.
            pendingMusic = null;
            dismiss();
            // The rating popup appears after every download until the RATINGGO preference is true.
            boolean isGo = SharedPrefsUtils.getBoolean(context, "RATINGGO", false);
            if (!isGo) {
                if (ratePopup == null) {
                    ratePopup = new RotatePopup(context);
                    ratePopup.listener = new RotateRatingListener(this);
                }
                ratePopup.showPopupWindow();
            }
        }

    }


    /**
     * Sets row visibility from type. Rows that a case does not mention keep the visibility they
     * had before, and a type outside 0 to 7 changes nothing.
     */
    public final void updateButtonVisibility() {
        switch (type) {
            // Types 0 and 6 give identical layouts: every row except rename, move and delete.
            case 0:
                mShare.setVisibility(View.VISIBLE);
                mRenameGroup.setVisibility(View.GONE);
                mMoveGroup.setVisibility(View.GONE);
                mDeleteGroup.setVisibility(View.GONE);
                mCollGroup.setVisibility(View.VISIBLE);
                mAddGroup.setVisibility(View.VISIBLE);
                mDoanloadGroup.setVisibility(View.VISIBLE);
                break;
            case 1: {
                mShare.setVisibility(View.VISIBLE);
                mRenameGroup.setVisibility(View.GONE);
                mMoveGroup.setVisibility(View.GONE);
                mDeleteGroup.setVisibility(View.VISIBLE);
                mCollGroup.setVisibility(View.VISIBLE);
                mAddGroup.setVisibility(View.VISIBLE);
                mDoanloadGroup.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                mShare.setVisibility(View.VISIBLE);
                mRenameGroup.setVisibility(View.GONE);
                mMoveGroup.setVisibility(View.GONE);
                mDoanloadGroup.setVisibility(View.GONE);
                mCollGroup.setVisibility(View.VISIBLE);
                mAddGroup.setVisibility(View.VISIBLE);

                mDeleteGroup.setVisibility(View.VISIBLE);
            }
            break;
            // Type 3 does not touch the add row, so it stays as the previous call left it.
            case 3: {
                mShare.setVisibility(View.GONE);
                mRenameGroup.setVisibility(View.GONE);
                mMoveGroup.setVisibility(View.GONE);
                mDoanloadGroup.setVisibility(View.GONE);

                mCollGroup.setVisibility(View.VISIBLE);
                mDeleteGroup.setVisibility(View.VISIBLE);
            }
            break;
            // Types 4, 5 and 7 do not touch the share row; type 4 is the only type that shows
            // rename.
            case 4: {
                mCollGroup.setVisibility(View.GONE);
                mAddGroup.setVisibility(View.GONE);
                mDoanloadGroup.setVisibility(View.GONE);
                mMoveGroup.setVisibility(View.GONE);
                mDeleteGroup.setVisibility(View.VISIBLE);
                mRenameGroup.setVisibility(View.VISIBLE);
            }
            break;
            case 5: {
                mCollGroup.setVisibility(View.GONE);
                mRenameGroup.setVisibility(View.GONE);
                mMoveGroup.setVisibility(View.GONE);
                mAddGroup.setVisibility(View.GONE);
                mDoanloadGroup.setVisibility(View.GONE);
                mDeleteGroup.setVisibility(View.VISIBLE);
            }
            break;
            case 6: {
                mShare.setVisibility(View.VISIBLE);
                mRenameGroup.setVisibility(View.GONE);
                mMoveGroup.setVisibility(View.GONE);
                mDeleteGroup.setVisibility(View.GONE);
                mCollGroup.setVisibility(View.VISIBLE);
                mAddGroup.setVisibility(View.VISIBLE);
                mDoanloadGroup.setVisibility(View.VISIBLE);
            }
            break;
            case 7: {
                mRenameGroup.setVisibility(View.GONE);
                mMoveGroup.setVisibility(View.GONE);
                mDoanloadGroup.setVisibility(View.GONE);
                mDeleteGroup.setVisibility(View.VISIBLE);
                mCollGroup.setVisibility(View.VISIBLE);
                mAddGroup.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * Song-list variant. It clears music so the click handler takes the song-list paths, applies
     * type, then fills the header from the list.
     */
    public void showSongListPopup(SongListEntity songList, int type) {
        music = null;
        this.type = type;
        this.songList = songList;
        updateButtonVisibility();
        mName.setText(songList.getName());
        mSingerName.setText(songList.getArtist());
        // The artist name is underlined only when there is an artist id, which is the same
        // condition the singer click checks before it navigates.
        if (!TextUtils.isEmpty(songList.getArtistid())) {
            mSingerName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            mSingerName.getPaint().setFlags(0);
        }
        AppUtils.getImageRequest(getContext()).load(songList.getPic()).placeholder(R.drawable.er).error(R.drawable.er).into(mIvIcon);
        showPopupWindow();
    }


    /**
     * Track variant. It takes the entry at position, which must be a valid index into musics,
     * applies type, then overrides the download row from app config before filling the header.
     */
    public void showMusicPopup(List<MusicEntity> musics, int position, int type) {
        musicList = musics;
        music = musics.get(position);
        this.type = type;
        songList = null;
        updateButtonVisibility();
        // Unless media_type is 2, download is hidden for every type; when it is 2, only types 0
        // and 1 force it visible, and other types keep what updateButtonVisibility set.
        if (BaseApp.getInstance().getAppConfig().getMedia_type() != 2) {
            mDoanloadGroup.setVisibility(View.GONE);
        } else {
            if (type == 0 || type == 1) {
                DebugLog.log("INTER_MUSIC====");
                mDoanloadGroup.setVisibility(View.VISIBLE);
            }
        }
        mName.setText(music.getTitle());
        mSingerName.setText(music.getAuthor());
        if (!TextUtils.isEmpty(music.getAuthorId())) {
            mSingerName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else {
            mSingerName.getPaint().setFlags(0);
        }
        // With no picture URL, the cover is read from the audio source; the loader is stored on
        // the entity, so reopening the same entry reuses it.
        if (TextUtils.isEmpty(music.getPic())) {
            if (music.getAudioCover() == null) {
                music.setAudioCover(new AudioCoverLoader(BaseApp.getInstance(), music.getUrl()));
            }
            AppUtils.getImageRequest(getContext()).load(music.getAudioCover()).placeholder(R.drawable.er).error(R.drawable.er).into(mIvIcon);
        } else {
            AppUtils.getImageRequest(getContext()).load(music.getPic()).placeholder(R.drawable.er).error(R.drawable.er).into(mIvIcon);
        }
        // Starts two checks, status and like, on the schedulers' threads, bound to the view's
        // lifecycle. Their results go to observers on the presenter's view, and the popup is shown
        // without waiting for them.
        Observable existsObservable = Observable.create(new MusicStatusCheck(basePresenter, music));
        existsObservable.compose(SchedulersTransformer.INSTANCE).compose(basePresenter.view.bindToLifecycle())
                .subscribe(new BooleanResultObserver(basePresenter, basePresenter.view));
        Observable likeObservable = Observable.create(new MusicLikeCheckTask(basePresenter, music));
        likeObservable.compose(SchedulersTransformer.INSTANCE).compose(basePresenter.view.bindToLifecycle())
                .subscribe(new FavoriteResultObserver(basePresenter, basePresenter.view));
        showPopupWindow();
    }

    /**
     * Slides the content up from its full height to 0 in 100 ms; the dismiss animator runs the
     * same path in reverse.
     */
    @Override
    public Animator onCreateShowAnimator() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getContentView(), "translationY", getContentView().getHeight(), 0);
        objectAnimator.setDuration(100);
        return objectAnimator;
    }

    @Override
    public Animator onCreateDismissAnimator() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getContentView(), "translationY", 0, getContentView().getHeight());
        objectAnimator.setDuration(100);
        return objectAnimator;
    }

    /**
     * Routes every bound click. Cases that break fall through to dismiss at the end, while return
     * keeps the popup open: delete types 4 and 5 and other unhandled delete types, download, which
     * dismisses itself only when it downloads, and collection. R.id.dl has no case, so it only
     * dismisses.
     */
    @OnClick({R.id.a1m, R.id.p0, R.id.pc, R.id.p8, R.id.p1, R.id.p4, R.id.p3, R.id.pd, R.id.dl})
    @SuppressLint("NonConstantResourceId")
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.p1://add to song list
                safeStartActivity(context, new Intent(context, ManagerSonglistActivity.class).putExtra("INTENT_KEY", 0)
                        .putExtra("INTENT_KEY2", music));
                break;
            case R.id.pd:
                ((BaseActivity) getContext()).shareApp(music != null ? music.getId() : null);
                break;
            case R.id.p8://move zu
                safeStartActivity(context, new Intent(context, MusicGuanliActivity.class).putExtra("INTENT_KEY", songList));
                break;
            case R.id.p3:// delete
                // Types 1, 2, 3 and 7 all hand the delete to the caller's listener and then close
                // the popup.
                if (type == 3 || type == 7) {
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                } else if (type == 2) {
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                } else if (type == 4) {
                    // Type 4 deletes the song list through the presenter, and the popup stays
                    // open.
                    Observable observable = Observable.create(new SongListDeleteTask(basePresenter, songList));
                    observable.compose(SchedulersTransformer.INSTANCE).compose(basePresenter.view.bindToLifecycle())
                            .subscribe(new BooleanRefreshObserver(basePresenter, basePresenter.view));
                    return;
                } else if (type == 1) {
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                } else if (type == 5) {
                    // Type 5 runs a song-list task whose result goes to a refresh observer; the
                    // popup stays open here too.
                    Observable observable = Observable.create(new SongListCheckTask2(basePresenter, songList));
                    observable.compose(SchedulersTransformer.INSTANCE).compose(basePresenter.view.bindToLifecycle())
                            .subscribe(new RefreshResultObserver(basePresenter, basePresenter.view));
                    return;
                } else {
                    return;
                }
                break;
            case R.id.a1m:
                if (music != null) {
                    // A track without an author id breaks out, so the popup closes without opening
                    // the singer page; the track takes precedence over a song list.
                    if (TextUtils.isEmpty(music.getAuthorId())) break;
                    Singer singer = new Singer();
                    singer.setName(music.getAuthor());
                    singer.nickname = music.getAuthorType();
                    singer.setSingerId(music.getAuthorId());
                    safeStartActivity(context, new Intent(context, YtSingerDetailsActivity.class).putExtra("INTENT_KEY", singer));
                } else if (songList != null && !TextUtils.isEmpty(songList.getArtistid())) {
                    Singer singer = new Singer();
                    singer.setName(songList.getArtist());
                    singer.nickname = songList.getArtistType();
                    singer.setSingerId(songList.getArtistid());
                    safeStartActivity(context, new Intent(context, YtSingerDetailsActivity.class).putExtra("INTENT_KEY", singer));
                }
                break;
            // Returns rather than breaking, because downloadMusic decides whether to dismiss: the
            // reward path keeps this popup open.
            case R.id.p4: {
                downloadMusic(music);
            }
            return;
            case R.id.pc://rename
                // Reads songList, so it works only on popups opened through showSongListPopup; the
                // last argument is true when resType is 1.
                new SonglistCreatePopup(context).showSonglist(songList, false, songList.getResType() == 1);
                break;
            // Toggles the favourite state through the presenter. The popup stays open, and
            // setRepeatState can refresh the icon and label.
            case R.id.p0: {//collection
                Observable observable = Observable.create(new MusicFavoriteCheck(basePresenter, music));
                observable.compose(SchedulersTransformer.INSTANCE).compose(basePresenter.view.bindToLifecycle())
                        .subscribe(new FavoriteResultObserver(basePresenter, basePresenter.view));
            }
            return;
        }
        dismiss();
    }

    /**
     * Pairs with the addListener call in initViews, so the ad manager stops holding and notifying
     * this popup once it is destroyed.
     */
    @Override
    public void onDestroy() {
        AdManager.removeListener(rewardListener);
        super.onDestroy();
    }

    /**
     * Logs a fixed message, ignores a null intent, and otherwise starts the activity from the
     * given context.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Callback the caller supplies for delete actions that this popup does not carry out itself.
     */
    public interface ActionListener {
        void onClick();
    }
}
