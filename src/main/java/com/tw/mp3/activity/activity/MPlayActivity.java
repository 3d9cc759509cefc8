/*
 * Player screen: shows the song reported by a remote music service and keeps the controls, lyrics,
 * seek bar and a rotating cover in step with playback callbacks. The SwitchView callbacks
 * (showMusic, updatePlayState, updateProgress, updatePlayMode, setCollected, setLiked) push state
 * into the views, while clickView turns taps into calls on musicService, downloadService or the
 * presenter. initView registers an ad listener and an EventBus subscription, and onDestroy removes
 * both. Downloads are limited by a counter in shared preferences that the reward-ad listener tops
 * up, and downloadingMusic carries the pending song across the ad.
 */
package com.tw.mp3.activity.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.safedk.android.utils.Logger;
import com.tw.mp3.activity.customView.PlaySeekBar;
import com.tw.mp3.activity.popupdialog.MusicListPopup;
import com.tw.mp3.activity.popupdialog.RewardPopup;
import com.tw.mp3.activity.popupdialog.RotatePopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.madapter.MusicListAdapter;
import com.tw.mp3.mutils.geci.LrcView;

import analytics.AdListener2;
import analytics.AdManager;
import app.cache.util.AppUtils;
import app.model.MusicRefreshEvent;
import app.inject.component.PlaybackComponent;
import app.presenter.FavoritePresenter;
import app.presenter.FlagObserver;
import app.presenter.MusicExistsTask;
import app.presenter.MusicQueryTask;
import app.presenter.ResultObserver;
import app.ui.listener.MPlayLrcListener;
import app.ui.listener.MusicListCallback;
import app.ui.listener.PlayRotateListener;
import app.ui.listener.PlaySeekListener;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.util.cover.AudioCoverLoader;
import app.util.image.ImageRequestManager;
import app.util.image.RequestOptionsBuilder;
import com.music.core.util.lrc.LrcCallback;
import app.view.SwitchView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.Objects;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.free.music.downloader.mp3.download.R;

public class MPlayActivity extends BaseActivity<FavoritePresenter> implements SwitchView {


    @BindView(R.id.lz)
    public ImageView mIvBackg;

    @BindView(R.id.mi)
    public ImageView mIvCollection;

    @BindView(R.id.pq)
    public LrcView mLrcView;

    @BindView(R.id.pr)
    public LrcView mLrcViewLine;

    @BindView(R.id.o6)
    public ImageView mIvPlay;

    @BindView(R.id.o0)
    public ImageView mShareView;


    @BindView(R.id.ml)
    public ImageView mIvDownload;

    @BindView(R.id.nm)
    public ImageView mIvPlayMode;

    @BindView(R.id.a0y)
    public TextView mMusicName;

    @BindView(R.id.a1m)
    public TextView mSingerView;


    @BindView(R.id.ms)
    public ImageView mIvIcon;

    @BindView(R.id.ek)
    public ConstraintLayout mBottomGroup;

    @BindView(R.id.jw)
    public ConstraintLayout mIconGroup;
    @BindView(R.id.rs)
    public PlaySeekBar mSeekbar;

    /**
     * currentMusic is set by showMusic and read by the download, share, playlist and songlist
     * actions. downloadingMusic holds a song waiting on the download counter; downloadMusic clears
     * it once a download starts, and the reward listener retries it.
     */
    public MusicEntity currentMusic;
    public MusicEntity downloadingMusic;

    /**
     * Created by startRotation, paused and resumed by updatePlayState, and cancelled in onDestroy.
     */
    public ObjectAnimator rotateAnimator;

    public RotatePopup ratePopup;

    @Override public void startRotation() {
        // One full turn every 30000 ms at constant speed, repeating without end.
        rotateAnimator = ObjectAnimator.ofFloat(mIvIcon, View.ROTATION, 0f, 360f);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(30000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
        // The download button stays visible only when the configured media type is 2; showMusic
        // uses the same check before showing it.
        if (BaseApp.getInstance().getAppConfig().getMedia_type() != 2) {
            this.mIvDownload.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新播放模式
     */
    @Override
    public void updatePlayMode(int playMode) {
        // Modes 0 and 1 each have their own icon; any other value, negative ones included, shows
        // the third icon.
        if (playMode == 0) {
            mIvPlayMode.setImageResource(R.drawable.qd);
        } else if (playMode == 1) {
            mIvPlayMode.setImageResource(R.drawable.qe);
        } else {
            mIvPlayMode.setImageResource(R.drawable.qf);
        }
    }

    @Override
    public void updatePlayState(boolean isPlaying) {
        // The null checks matter because play state can arrive before startRotation has created
        // the animator.
        if (isPlaying) {
            mIvPlay.setImageResource(R.drawable.n7);
            if (rotateAnimator != null)
                rotateAnimator.resume();
        } else {
            mIvPlay.setImageResource(R.drawable.n_);
            if (rotateAnimator != null)
                rotateAnimator.pause();
        }
    }

    @Override
    public void updateProgress(long position, long bufferPosition, long duration) {
        // Both lyric views are moved to the same playback position, each through its own
        // runOnUiThread call.
        mLrcView.runOnUiThread(new LrcCallback(mLrcView, position, new long[0]));
        mLrcViewLine.runOnUiThread(new LrcCallback(mLrcViewLine, position, new long[0]));
        mSeekbar.setProgress((int) position);
        PlaySeekBar.Config config = mSeekbar.getConfig();
        int max = (int) duration;
        // The maximum is replaced only when duration is above 1, so a duration of 0 or 1 keeps the
        // previous maximum while progress still updates.
        if (max > 1) {
            config.max = max;
        }
        config.progress = (int) position;
        config.apply();
    }


    /**
     * 显示当前的播放歌曲，并刷新喜欢状态
     *
     * @param music 当前正在播放的歌曲
     */
    @Override
    public void showMusic(MusicEntity music) {
        // A null song means there is nothing to show, so the screen closes.
        if (music == null) {
            finish();
            return;
        }
        currentMusic = music;
        mMusicName.setText(music.getTitle());
        // The selected state is what lets a TextView with marquee ellipsizing scroll a long title
        // or artist name.
        mMusicName.setSelected(true);
        mSingerView.setText(music.getAuthor());
        mSingerView.setSelected(true);
        // Local songs hide both share and download; online songs show share, and show download
        // only under media type 2.
        if (music.getIsLocalMusic()) {
            mShareView.setVisibility(View.GONE);
            mIvDownload.setVisibility(View.GONE);
        } else {
            mShareView.setVisibility(View.VISIBLE);
            if (BaseApp.getInstance().getAppConfig().getMedia_type() == 2) {
                mIvDownload.setVisibility(View.VISIBLE);
            }
        }

        //音频文件内部可内嵌专辑图片，需要从媒体文件中提取
        if (TextUtils.isEmpty(music.getPic())) {
            // Two separate requests use the same cover source. The background is blurred with
            // radius 25 and sampling 5 and cross-fades over 1000 ms; the icon is cropped to a
            // circle. Each request falls back to its own error drawable.
            ImageRequestManager backgroundRequests = AppUtils.getImageRequestForFragment(this);
            AudioCoverLoader backgroundCover = new AudioCoverLoader(BaseApp.getInstance(), music.getUrl());
            RequestBuilder backgroundBuilder = backgroundRequests.asDrawable();
            backgroundBuilder.load(backgroundCover);
            RequestOptionsBuilder backgroundRequest = (RequestOptionsBuilder) backgroundBuilder;
            backgroundRequest.transition(DrawableTransitionOptions.withCrossFade(1000));
            backgroundRequest.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))
                    .error(R.drawable.es)
                    .into(mIvBackg);

            ImageRequestManager iconRequests = AppUtils.getImageRequestForFragment(this);
            AudioCoverLoader iconCover = new AudioCoverLoader(BaseApp.getInstance(), music.getUrl());
            RequestBuilder iconBuilder = iconRequests.asDrawable();
            iconBuilder.load(iconCover);
            ((RequestOptionsBuilder) iconBuilder)
                    .error(R.drawable.en)
                    .circleCrop()
                    .into(mIvIcon);

        } else {
            // With a picture URL, the same two requests load the URL directly.
            AppUtils.getImageRequestForFragment(this)
                    .load(music.getPic())
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))
                    .error(R.drawable.es)
                    .into(mIvBackg);

            AppUtils.getImageRequestForFragment(this)
                    .load(music.getPic())
                    .circleCrop()
                    .error(R.drawable.en)
                    .into(mIvIcon);
        }

        // Play state and mode are read from the service; on a RemoteException the trace is printed
        // and the views keep their previous state.
        try {
            updatePlayState(musicService.isPlaying());
            updatePlayMode(musicService.getPlayMode());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // Two lookups run for the song, both through the schedulers transformer and the view's lifecycle
        // binding. One reports a result to the presenter's view, the other a flag.
        FavoritePresenter queryPresenter = typedPresenter;
        MusicQueryTask queryTask = new MusicQueryTask(queryPresenter, music);
        Observable queryObservable = new ObservableFromCallable<>(queryTask);
        SchedulersTransformer transformer = SchedulersTransformer.INSTANCE;
        queryObservable.compose(transformer)
                .compose(((SwitchView) queryPresenter.view).bindToLifecycle())
                .subscribe(new ResultObserver(queryPresenter, queryPresenter.view));

        FavoritePresenter existsPresenter = typedPresenter;
        MusicExistsTask existsTask = new MusicExistsTask(existsPresenter, music);
        Observable existsObservable = new ObservableFromCallable<>(existsTask);
        existsObservable.compose(transformer)
                .compose(((SwitchView) existsPresenter.view).bindToLifecycle())
                .subscribe(new FlagObserver(existsPresenter, existsPresenter.view));
    }

    @Override
    public void refreshPlayerState() {
        // Redisplays the service's current song, then sets the seek bar directly from the service
        // using the same rule as updateProgress: a duration of 0 or 1 leaves the maximum
        // unchanged.
        super.refreshPlayerState();
        try {
            showMusic(musicService.getCurrentMusic());
            PlaySeekBar.Config config = mSeekbar.getConfig();
            int duration = (int) musicService.getDuration();
            if (duration > 1) {
                config.max = duration;
            }
            config.progress = (int) musicService.getCurrentPosition();
            config.apply();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public final void downloadMusic(MusicEntity music) {
        // Returns early when no song has been shown, even though the song to download is passed
        // separately.
        if (currentMusic == null) {
            return;
        }
        downloadingMusic = music;
        // The counter defaults to 15 when never stored. A download proceeds when the count is
        // above 0, or when either ad_review or ad_reward is 0. Example: with count 0 and ad_reward
        // 0 it still downloads and stores -1; with count 0 and both values non-zero it shows the
        // reward popup instead.
        int count = SharedPrefsUtils.getInt(MPlayActivity.this, "DOWNLOAD_COUNT", 15);
        if (count > 0 || (BaseApp.getInstance().getAppConfig().getAd_review() == 0 || BaseApp.getInstance().getAppConfig().getAd_reward() == 0)) {
            count--;
            SharedPrefsUtils.put(MPlayActivity.this, "DOWNLOAD_COUNT", count);
            try {
                downloadService.download(music);
                showToast(getString(R.string.download_toast));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Cleared so a later reward does not download this song again.
            downloadingMusic = null;
            mIvDownload.setImageResource(R.drawable.n1);
            // The rating popup appears after each download until RATINGGO is true in preferences;
            // it is built once and reused.
            if (!SharedPrefsUtils.getBoolean(MPlayActivity.this, "RATINGGO", false)) {

                if (ratePopup == null) {
                    ratePopup = new RotatePopup(MPlayActivity.this);
                    ratePopup.listener = new PlayRotateListener(this);
                }
                ratePopup.showPopupWindow();
            }
        } else {
            // Otherwise a reward ad is offered. The download resumes from playerListener when a
            // reward flag arrives.
            new RewardPopup(MPlayActivity.this, AppUtils::showRewardAd).showPopupWindow();
        }

    }

    /**
     * Only onFlagChanged acts; all other callbacks are empty.
     */
    public AdListener2 playerListener = new AdListener2() {
        @Override public void onProgress(String unitId, int offset) {

        }

        @Override public void onFlagChanged(String unitId, boolean isReward) {
            // The pending-song check means a reward with no download waiting changes nothing.
            // Example: stored count 0 and review_num 3 gives 3, then downloadMusic decrements it
            // to 2.
            if (isReward && downloadingMusic != null) {
                showToast(getString(R.string.ad_rarned, BaseApp.getInstance().getAppConfig().getReview_num()));
                int count = SharedPrefsUtils.getInt(BaseApp.getInstance(), "DOWNLOAD_COUNT", 15);
                count = count + BaseApp.getInstance().getAppConfig().getReview_num();
                SharedPrefsUtils.put(BaseApp.getInstance(), "DOWNLOAD_COUNT", count);
                downloadMusic(downloadingMusic);
            }
        }

        @Override public void onAdLoaded(String unitId) {

        }

        @Override public void onAdShown(String unitId) {

        }

        @Override public void onAdClicked(String unitId) {

        }

        @Override public void onAdClosed(String unitId, boolean isRewardAd) {

        }

        @Override public void onAdFailed(String unitId) {

        }

        @Override public void onAdReady(String unitId, boolean isRewardAd) {

        }

        @Override public void onAdRewarded(String unitId, boolean isRewardAd) {

        }
    };

    @OnClick
    public void clickView(View view) {
        // Dispatches on the tapped view's id; ids with no case are ignored.
        switch (view.getId()) {
            case R.id.m5:
                try {
                    musicService.previous();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.mi:
                try {
                    // Catches Exception, not only RemoteException, so any failure while toggling
                    // the collection is only printed.
                    typedPresenter.toggleCollect(musicService.getCurrentMusic());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ml:
                // Falls back to the service's current song when showMusic has not set one, and
                // stops if both are null.
                if (currentMusic == null) {
                    try {
                        currentMusic = musicService.getCurrentMusic();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                if (currentMusic == null) {
                    return;
                }

                // A song already downloaded only shows a toast.
                if (currentMusic.getIsDownload()) {
                    showToast(getString(R.string.download_ed));
                } else {
                    downloadMusic(currentMusic);
                }
                break;

            case R.id.nm:
                try {
                    musicService.switchPlayMode();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ne:
                try {
                    musicService.next();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.n8:
                // The popup and its callback are created once and reused; the current song's id,
                // or null, is passed so the list can mark it.
                if (musicListPopup == null) {
                    musicListPopup = new MusicListPopup(this);
                    musicListPopup.listener = new MusicListCallback(this);
                }
                try {
                    musicListPopup.showList(musicService.getPlaylist(), currentMusic != null ? currentMusic.getId() : null);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ly:
                // Opens the songlist manager with mode 0 and the current song, which may be null
                // here.
                startActivitySafely(MPlayActivity.this, new Intent(MPlayActivity.this, ManagerSonglistActivity.class).putExtra("INTENT_KEY", 0)
                        .putExtra("INTENT_KEY2", currentMusic));

                break;
            case R.id.o6:
                try {
                    musicService.playOrPause();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.o0:
                if (currentMusic != null) {
                    // Sharing happens only when a song is shown, and uses its id alone.
                    shareApp(currentMusic.getId());
                }
                break;

        }
    }

    public MusicListPopup musicListPopup;

    @Override
    public int getLayoutId() {
        return R.layout.ak;
    }

    @Override
    public void initView() {
        // Each registration here is undone in onDestroy; EventBus.register also requires the
        // @Subscribe method below.
        AdManager.addListener(playerListener);
        EventBus.getDefault().register(this);
        mLrcView.setOnPlayClickListener(new MPlayLrcListener(this));
        mSeekbar.setProgressListener(new PlaySeekListener(this));
    }

    @Override
    public void injectDependencies() {
        // Casts the base class's component to PlaybackComponent and takes the presenter from it.
        // requireNonNull throws a NullPointerException with this message if the application is
        // null.
        PlaybackComponent playbackComponent = (PlaybackComponent) component;
        typedPresenter = playbackComponent.downloadController();
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void setLiked(boolean liked) {
        // Liked state is shown on the download button; the liked drawable is the same one
        // downloadMusic sets after starting a download.
        if (liked) {
            mIvDownload.setImageResource(R.drawable.n1);
        } else {
            mIvDownload.setImageResource(R.drawable.n2);
        }
    }

    @Override
    public void onDestroy() {
        AdManager.removeListener(playerListener);
        EventBus.getDefault().unregister(this);
        // Cancelling stops the endlessly repeating rotation.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        super.onDestroy();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void refreshMusic(MusicRefreshEvent event) {
        if (musicListPopup != null) {
            String musicId = event.title;
            boolean playing = event.selected;
            MusicListAdapter adapter = musicListPopup.adapter;
            if (adapter != null) {
                adapter.selectedId = musicId;
                adapter.highlightPlaying = playing;
                adapter.notifyDataSetChanged();
            }
            // scroll the popup list to the refreshed song
            int position = 0;
            for (MusicEntity entity : musicListPopup.musicList) {
                if (TextUtils.equals(entity.getId(), musicId)) {
                    musicListPopup.mRvList.scrollToPosition(position);
                    return;
                }
                position++;
            }
        }
    }

    @Override
    public void setCollected(boolean collected) {
        // Switches the collection icon between its collected and uncollected drawables.
        if (collected) {
            mIvCollection.setImageResource(R.drawable.my);
        } else {
            mIvCollection.setImageResource(R.drawable.mz);
        }
    }

    /**
     * The log line is written before the null check, so every call logs. A null intent is then
     * ignored instead of reaching startActivity.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
