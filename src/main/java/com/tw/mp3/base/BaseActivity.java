package com.tw.mp3.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle4.android.ActivityEvent;
import com.tw.mp3.IDownloadAidlInterface;
import com.tw.mp3.IMyAidlInterface;
import com.tw.mp3.activity.customView.BaseTopBar;
import com.tw.mp3.activity.customView.PlayerView;
import com.tw.mp3.activity.popupdialog.LoadPopup;
import com.tw.mp3.fuwu.PlayerService;
import com.tw.mp3.fuwu.XiaZaiService;

import app.base.PlayerViewCallback;
import app.base.ScreenMusicListener;
import app.base.mvp.BaseView;
import app.base.mvp.Presenter;
import app.cache.util.AppUtils;
import app.inject.component.ComponentBase;
import app.inject.component.PlaybackComponent;
import app.rx.lifecycle.EventBoundObservable;
import app.util.ActivityStack;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import tw.free.music.downloader.mp3.download.R;

/**
 * Base of the app's screens. onCreate sets the layout, binds the views, builds the screen's
 * presenter from its PlaybackComponent (injectDependencies), attaches the presenter and then runs
 * initView, initData and showBanner. It binds the music and download services and emits its
 * lifecycle to bindToLifecycle.
 */
public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity implements BaseView {

    /**
     * A BehaviorSubject replays its latest event to new subscribers, so streams bound after CREATE
     * still see the current state.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * The screen's presenter, set by injectDependencies; null for screens without one.
     */
    public P typedPresenter;
    /**
     * The PlaybackComponent injectDependencies builds the presenter from.
     */
    public ComponentBase component;
    /**
     * The state onCreate was given; null on a fresh start.
     */
    public Bundle savedState;
    /**
     * The layout's top bar (id top_bar), null when the layout has none.
     */
    public BaseTopBar topBar;
    public Unbinder unbinder;
    public LoadPopup loadPopup;

    /**
     * The music service's binder (same process), with the controls beyond IMyAidlInterface.
     */
    public PlayerService.PlayerServiceBinder musicService;
    public IDownloadAidlInterface downloadService;
    public boolean musicBound;
    public boolean downloadBound;
    /** The mini player (id player_view) of screens that show one; null elsewhere. */
    public PlayerView playerView;
    public final ScreenMusicListener musicListener = new ScreenMusicListener(this);

    public final ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // This cast holds only while PlayerService runs in this process and returns a
            // PlayerServiceBinder; any other binder makes it throw ClassCastException.
            musicService = (PlayerService.PlayerServiceBinder) service;
            if (musicService != null) {
                // The listener is attached and the player state refreshed only once a binder is
                // there.
                musicListener.attach();
                refreshPlayerState();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
        }
    };

    public final ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // This holds only when the download service's binder itself implements
            // IDownloadAidlInterface, which needs it in this process; otherwise the cast throws.
            downloadService = (IDownloadAidlInterface) service;
            if (downloadService != null) {
                registerDownloadListener();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs while downloadService is still set, so an override can still use it to
            // unregister.
            unregisterDownloadListener();
            downloadService = null;
        }
    };

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void injectDependencies();

    public void initData() {
    }

    /**
     * Shows the screen's banner; screens with one override this.
     */
    public void showBanner() {
    }

    /**
     * Called when the music service is connected.
     */
    public void refreshPlayerState() {
    }

    /**
     * Called when the download service is connected.
     */
    public void registerDownloadListener() {
    }

    /**
     * Called when the download service goes away.
     */
    public void unregisterDownloadListener() {
    }

    public void handleResult(int transactionStatus) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start events are emitted after super and end events before it, so subscribers always run
        // inside the matching lifecycle state.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        ActivityStack.getInstance().add(this);
        savedState = savedInstanceState;
        setContentView(getLayoutId());
        // ButterKnife looks the views up in the content, so binding must follow setContentView.
        unbinder = ButterKnife.bind(this);
        // findViewById gives null when the layout has no such id; topBar and playerView then stay
        // null.
        topBar = findViewById(R.id.top_bar);
        playerView = findViewById(R.id.player_view);
        if (playerView != null) playerView.setClickListener(new PlayerViewCallback(this));

        // The component must exist before injectDependencies, which builds the presenter from it.
        // The presenter is attached before initView and initData so both can use it.
        component = new PlaybackComponent.Builder()
                .appComponent(BaseApp.getInstance().appComponent)
                .build();
        injectDependencies();
        if (typedPresenter != null) {
            typedPresenter.attachView(this);
        }

        initView();
        initData();
        showBanner();

        // bindService returns false when it cannot bind; the flags let onDestroy unbind only what
        // was bound, since unbinding an unbound connection throws IllegalArgumentException.
        musicBound = bindService(new Intent(this, PlayerService.class), musicConnection, Context.BIND_AUTO_CREATE);
        downloadBound = bindService(new Intent(this, XiaZaiService.class), downloadConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // DESTROY is emitted first, ending every bindToLifecycle stream before the services, the
        // presenter and the views are let go.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (loadPopup != null) {
            loadPopup.dismiss();
        }
        musicListener.detach();
        if (musicBound) {
            unbindService(musicConnection);
        }
        if (downloadBound) {
            unbindService(downloadConnection);
        }
        if (typedPresenter != null) {
            typedPresenter.detachView();
        }
        if (unbinder != null) {
            // Views are unbound after the presenter is detached, so the presenter stops reaching
            // the view before its fields are cleared.
            unbinder.unbind();
        }
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Created on first use and reused for every later showLoading.
        if (loadPopup == null) {
            loadPopup = new LoadPopup(this);
        }
        loadPopup.showPopupWindow();
    }

    @Override
    public void hideLoading() {
        if (loadPopup != null) {
            loadPopup.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        AppUtils.showToast(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public <T> EventBoundObservable<T> bindToLifecycle() {
        // Streams bound here run until DESTROY.
        return AppUtils.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY);
    }

    /**
     * Shares the app's store link, and the track's link when an id is given.
     */
    public void shareApp(String id) {
        // With a null or empty id only the store link is shared. With an id, the track link is on
        // the first line and the store link on the second.
        String text = "https://play.google.com/store/apps/details?id=" + getPackageName();
        if (!TextUtils.isEmpty(id)) {
            text = "https://www.youtube.com/watch?v=" + id + "\n" + text;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
