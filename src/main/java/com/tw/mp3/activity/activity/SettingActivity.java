package com.tw.mp3.activity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tw.mp3.activity.popupdialog.DaojishiPopup;
import com.tw.mp3.activity.popupdialog.RotatePopup;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.model.LoginStateEvent;
import app.music.api.MusicRequests;
import app.presenter.CacheSizeOnSubscribe;
import app.presenter.SettingsPresenter;
import app.presenter.StringResultObserver4;
import app.ui.listener.LockScreenCheckListener;
import app.ui.listener.SettingCountdownListener;
import app.ui.listener.SettingLogoutListener;
import app.ui.listener.SettingRotateListener;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import io.reactivex.rxjava3.core.Observable;

import tw.free.music.downloader.mp3.download.R;

/**
 * Settings: the cache (its size, and clearing it), the lock-screen player switch, the sleep timer,
 * rating, feedback, the promoted app and logging out.
 */
public class SettingActivity extends BaseActivity<SettingsPresenter> implements View.OnClickListener, app.view.NoticeView {
    /** LockScreenCheckListener switches on this; it has no other case. */
    public static int onClickZero = 0;

    public TextView mTvCacheSize;
    public CompoundButton mLockScreen;
    public View mLogout;
    public View mPromotion;
    public DaojishiPopup countdownPopup;
    public RotatePopup ratingPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void injectDependencies() {
        PlaybackComponent playbackComponent = (PlaybackComponent) component;
        MusicListRepository repository = playbackComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        typedPresenter = new SettingsPresenter(repository, requests);
    }

    @Override
    public void initView() {
        if (topBar != null) {
            topBar.setMidTitleText(getString(R.string.setting_title));
        }
        mTvCacheSize = findViewById(R.id.setting_cache_size);
        mLockScreen = findViewById(R.id.setting_lock_screen);
        mLogout = findViewById(R.id.setting_logout);
        mPromotion = findViewById(R.id.setting_promotion);

        mLockScreen.setChecked(SharedPrefsUtils.getBoolean(this, "LOCK_SCREEN", false));
        mLockScreen.setOnCheckedChangeListener(LockScreenCheckListener.INSTANCE);

        findViewById(R.id.setting_clear_cache).setOnClickListener(this);
        findViewById(R.id.setting_sleep_timer).setOnClickListener(this);
        findViewById(R.id.setting_rate).setOnClickListener(this);
        findViewById(R.id.setting_feedback).setOnClickListener(this);
        mPromotion.setOnClickListener(this);
        mLogout.setOnClickListener(this);

        // The promoted app is offered only when the config names one.
        boolean promotion = BaseApp.getInstance().getAppConfig().getPromotion() != 0
                && BaseApp.getInstance().getAppConfig().getPromotion_val() != null;
        mPromotion.setVisibility(promotion ? View.VISIBLE : View.GONE);
        mLogout.setVisibility(SharedPrefsUtils.getBoolean(this, "USER_LOGIN", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        SettingsPresenter presenter = typedPresenter;
        Observable.create(new CacheSizeOnSubscribe(presenter))
                .compose(SchedulersTransformer.INSTANCE)
                .compose(bindToLifecycle())
                .subscribe(new StringResultObserver4(presenter, this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.setting_clear_cache) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.setting_clear_cache_message)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new SettingLogoutListener(this))
                    .show();
        } else if (id == R.id.setting_sleep_timer) {
            if (countdownPopup == null) {
                countdownPopup = new DaojishiPopup(this);
                countdownPopup.callback = new SettingCountdownListener(this);
            }
            countdownPopup.showPopupWindow();
        } else if (id == R.id.setting_rate) {
            if (ratingPopup == null) {
                ratingPopup = new RotatePopup(this);
                ratingPopup.listener = new SettingRotateListener(this);
            }
            ratingPopup.showPopupWindow();
        } else if (id == R.id.setting_feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == R.id.setting_promotion) {
            startActivity(new Intent(this, TuiguangActivity.class));
        } else if (id == R.id.setting_logout) {
            logout();
        }
    }

    /**
     * Forgets the signed-in user and tells the screens.
     */
    public final void logout() {
        BaseApp.getInstance().user = null;
        SharedPrefsUtils.put(this, "USER_LOGIN", false);
        SharedPrefsUtils.put(this, "USER_DATA", "");
        SharedPrefsUtils.put(this, "USER_PASSWORD", "");
        EventBus.getDefault().post(new LoginStateEvent(false));
        mLogout.setVisibility(View.GONE);
        finish();
    }

    /**
     * The cache size text.
     */
    @Override
    public void showNotice(String notice) {
        mTvCacheSize.setText(notice);
    }
}
