/*
 * Hosts the app's five-tab main screen, pairing a tab bar with a ViewPager of fragments and
 * running several one-shot startup dialogs. initView restores or creates the fragments, binds them
 * to tabs in a fixed order and wires tab and page listeners. initData requests storage permission
 * on Android 6+ (or calls checkFirstLaunch directly on older versions) and then shows at most one
 * dialog: a forced update, a config prompt, an upgrade offer or a rating popup. On first launch,
 * checkFirstLaunch may start a background database sync through the SyncPresenter built in
 * injectDependencies; hideLoading dismisses its progress popup when the presenter finishes.
 */
package com.tw.mp3.activity.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.safedk.android.utils.Logger;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tw.mp3.activity.fragment.MainFragment;
import com.tw.mp3.activity.fragment.MineFragment;
import com.tw.mp3.activity.fragment.MomentsFragment;
import com.tw.mp3.activity.fragment.Tab1Fragment;
import com.tw.mp3.activity.fragment.Tab2Fragment;
import com.tw.mp3.activity.popupdialog.RotatePopup;
import com.tw.mp3.activity.popupdialog.TongbuPopup;
import com.core.gamecore.view.BannerView;
import com.tw.mp3.base.BaseActivity;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.bean.MainPageEntity;

import analytics.AdManager;

import app.cache.util.AppUtils;
import app.ui.listener3.TabPagerAdapter;
import app.base.BaseMvpFragment;
import app.base.mvp.Presenter;
import app.database.MusicListRepository;
import app.inject.component.PlaybackComponent;
import app.presenter.MusicListPresenter;
import app.presenter.SaveObserver;
import app.presenter.SyncDatabaseTask;
import app.music.core.presenter.SyncPresenter;
import app.ui.listener.EmptyDialogClickListener2;
import app.ui.listener.MainActivityTabSelectListener;
import app.ui.listener.MainPageChangeListener;
import app.ui.listener.OpenStoreDialogListener;
import app.ui.listener.RateAppClickListener;
import app.ui.listener.RateListener;
import app.ui.listener.StoragePermissionConsumer;
import app.util.SchedulersTransformer;
import app.util.SharedPrefsUtils;
import app.view.StartView;
import app.music.api.MusicRequests;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.free.music.downloader.mp3.download.R;

public class MainActivity extends BaseActivity<SyncPresenter> implements StartView {

    /**
     * Used by showBanner as the "banner off" config value, so any other ad_banner value shows the
     * banner.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @BindView(R.id.ps)
    public ViewPager mPager;
    @BindView(R.id.view_bar_status)
    public View mViewStatus;
    @BindView(R.id.pt)
    public CommonTabLayout mTablayout;

    public long lastBackPressTime;

    /**
     * Order must match the tab entries built in initView, because the adapter page index and the
     * tab index are used interchangeably.
     */
    public List<BaseMvpFragment> fragments = new ArrayList<>();

    public Tab1Fragment localFragment;
    public MainFragment mainFragment;
    public MineFragment mineFragment;
    public MomentsFragment momentsFragment;
    public Tab2Fragment videoFragment;

    /**
     * Created lazily in checkFirstLaunch when a sync starts, and dismissed by hideLoading.
     */
    public TongbuPopup syncPopup;
    public RotatePopup ratingPopup;


    /**
     * True between onPause and onResume, false otherwise.
     */
    public boolean paused;


    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // Before Android 6 storage permission is granted at install time, so checkFirstLaunch runs
        // at once instead of after a runtime request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new StoragePermissionConsumer(this));
        } else {
            checkFirstLaunch();
        }

        // Launch counter for the rating popup: it goes 1 on the first run and 2 on the second, so
        // the rating branch below can fire only on the second run.
        SharedPrefsUtils.put(this, "RATINGMAIN", SharedPrefsUtils.getInt(this, "RATINGMAIN", 0) + 1);

        // The branches are exclusive and checked in priority order, so each launch shows at most
        // one dialog.
        if(BaseApp.getInstance().getAppConfig().getMandatory_up() == 1) {
            String content = BaseApp.getInstance().getAppConfig().getMandatory_content();
            // The main file and its -shm and -wal companions are copied together because SQLite in
            // WAL mode keeps recent changes in those files.
            AppUtils.copyFile("/data/data/"+getPackageName()+"/databases/music.db", AppUtils.getSdCardPath()+".musicjp/music.db");
            AppUtils.copyFile("/data/data/"+getPackageName()+"/databases/music.db-shm", AppUtils.getSdCardPath()+".musicjp/music.db-shm");
            AppUtils.copyFile("/data/data/"+getPackageName()+"/databases/music.db-wal", AppUtils.getSdCardPath()+".musicjp/music.db-wal");

            if(TextUtils.isEmpty(content)) {
                content = getString(R.string.update_message);
            }
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(com.umeng.umzid.R.string.app_name)
                    .setMessage(content)
                    .setPositiveButton(R.string.ok, null).create();
            // Non-cancelable, so back presses and outside touches cannot close the forced-update
            // dialog.
            dialog.setCancelable(false);
            dialog.show();
            // replaces the positive button's click handling so the dialog is not dismissed
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(RateAppClickListener.INSTANCE);
        } else if(BaseApp.getInstance().getAppConfig().getPrompt_type() == 1) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(com.umeng.umzid.R.string.app_name)
                    .setMessage(BaseApp.getInstance().getAppConfig().getPrompt_content())
                    .setPositiveButton(R.string.ok, EmptyDialogClickListener2.instance).create();
            dialog.show();
        } else if (BaseApp.getInstance().getAppConfig().getUpgrade() > AppUtils.getVersionCode(this)) {  //版本更新
            // The stored value starts at 1 and is set to the config value after showing. The check
            // is <=, so the offer repeats on every launch while the config version stays ahead:
            // config 12 with app 10 stores 12, then 12 <= 12 shows it again next time.
            if(SharedPrefsUtils.getInt(this, "UPGRADE_MAIN", 1) <= BaseApp.getInstance().getAppConfig().getUpgrade()) {
                SharedPrefsUtils.put(this, "UPGRADE_MAIN",  BaseApp.getInstance().getAppConfig().getUpgrade());
                AlertDialog updateDlg = new AlertDialog.Builder(this)
                        .setTitle(R.string.update)
                        .setMessage(BaseApp.getInstance().getAppConfig().getUpgrade_message())
                        .setPositiveButton(R.string.ok, new OpenStoreDialogListener(this)).create();
                updateDlg.show();
            }
        } else if(SharedPrefsUtils.getInt(this, "RATINGMAIN", 0) == 2 && !SharedPrefsUtils.getBoolean(this, "RATINGGO", false)) {
            // Created once and reused, so a repeated initData does not stack popups or listeners.
            if(ratingPopup == null) {
                ratingPopup = new RotatePopup(this);
                ratingPopup.listener = new RateListener(this);
            }
            ratingPopup.showPopupWindow();
        }
    }

    @Override
    public void handleResult(int transactionStatus) {
        super.handleResult(transactionStatus);
    }

    @Override
    public void hideLoading() {
        if(syncPopup != null)
            syncPopup.dismiss();
    }

    /**
     * Relies on localFragment having been assigned in initView; a null field would throw here.
     */
    public final void checkFirstLaunch() {

        if (localFragment.isAdded()) {
            Tab1Fragment fragment = localFragment;
            // Value 0 is PERMISSION_GRANTED. The flag makes the loader start at most once per
            // fragment, and the SDK check means this block does nothing on the pre-Android 6 path.
            if (!fragment.permissionGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                fragment.permissionGranted = true;
                Presenter fragmentPresenter = fragment.presenter;
                if (fragmentPresenter != null) {
                    ((MusicListPresenter) fragmentPresenter).startLoader(fragment.requireActivity());
                }
            }
        }

        // The flag is written before any of the early returns below, so the sync is tried only on
        // the very first launch, even if the source package is missing then.
        boolean firstlunch = SharedPrefsUtils.getBoolean(this, "FIRST_LUNCH3", false);
        if (!firstlunch) {
            SharedPrefsUtils.put(this, "FIRST_LUNCH3", true);

            String source_pk = BaseApp.getInstance().getAppConfig().getSource_pk();
            String domain = BaseApp.getInstance().getAppConfig().getOld_domain();
            String mDomain = BaseApp.getInstance().getAppConfig().getNew_domain();
            if(TextUtils.isEmpty(source_pk))   return;
            if(!AppUtils.isAppInstalled(this, source_pk))   return;
            if(syncPopup == null)   syncPopup = new TongbuPopup(this);
            syncPopup.showPopupWindow();
            SyncPresenter presenter = typedPresenter;
            // The presenter's view is cast to StartView so the chain is disposed with this
            // activity's lifecycle; SchedulersTransformer decides which threads the task and
            // observer run on.
            Observable observable = Observable.create(new SyncDatabaseTask(presenter, source_pk, domain, mDomain));
            observable.compose(SchedulersTransformer.INSTANCE)
                    .compose(((StartView) presenter.view).bindToLifecycle())
                    .subscribe(new SaveObserver(presenter, presenter.view));
        }
    }

    @OnClick
    public void clickView(View v) {
        // Only the two listed view ids are handled; any other click does nothing.
        if (v.getId() == R.id.jx) {
            AdManager.logFirebaseEvent("功能点击","搜索");
            startActivityChecked(this,new Intent(this, JianSuoActivity.class));
        } else if(v.getId() == R.id.ny) {
            startActivityChecked(this,new Intent(this, SettingActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad;
    }

    @Override
    public void initView() {
        AppUtils.showViewWithHeight(this, mViewStatus);

        // On a fresh start all three fragments are new. On recreation each is looked up by the key
        // used in onSaveInstanceState, and a new instance replaces any that is missing or fails to
        // restore.
        if (savedState == null) {
            mainFragment = MainFragment.newInstance(0);
            localFragment = Tab1Fragment.newInstance();
            mineFragment = MineFragment.newInstance(3);
        } else {
            try {
                mainFragment = (MainFragment) getSupportFragmentManager().getFragment(savedState, "fragment1");
                if (mainFragment == null) {
                    mainFragment = MainFragment.newInstance(0);
                }
            } catch (Exception e) {
                if (mainFragment == null) {
                    mainFragment = MainFragment.newInstance(0);
                }
            }

            try {
                localFragment = (Tab1Fragment) getSupportFragmentManager().getFragment(savedState, "fragment2");
                if(localFragment == null) {
                    localFragment = Tab1Fragment.newInstance();
                }
            } catch (Exception e) {
                if (localFragment == null) {
                    localFragment = Tab1Fragment.newInstance();
                }
            }
            try {
                mineFragment = (MineFragment) getSupportFragmentManager().getFragment(savedState, "fragment4");
                if(mineFragment == null) {
                    mineFragment = MineFragment.newInstance(3);
                }
            } catch (Exception e) {
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance(3);
                }
            }
        }

        // Video and moments fragments restore the same way but without the try/catch fallback; a
        // null result still gets a new instance below.
        if (savedState != null) {
            videoFragment = (Tab2Fragment) getSupportFragmentManager().getFragment(savedState, "fragment3");
            momentsFragment = (MomentsFragment) getSupportFragmentManager().getFragment(savedState, "fragment5");
        }
        if (videoFragment == null) {
            videoFragment = new Tab2Fragment();
        }
        if (momentsFragment == null) {
            momentsFragment = new MomentsFragment();
        }

        // Tab order is local, find, videos, mine, moments; the fragments list below follows the
        // same order.
        ArrayList<CustomTabEntity> mainList = new ArrayList<>();
        mainList.add(new MainPageEntity(R.drawable.p1, R.drawable.p2, getString(R.string.tab_local)));
        mainList.add(new MainPageEntity(R.drawable.ox, R.drawable.oy, getString(R.string.tab_find)));
        mainList.add(new MainPageEntity(R.drawable.tab_videos_on, R.drawable.tab_videos_off, getString(R.string.tab_videos)));
        mainList.add(new MainPageEntity(R.drawable.p3, R.drawable.p4, getString(R.string.tab_mine)));
        mainList.add(new MainPageEntity(R.drawable.tab_moments_on, R.drawable.tab_moments_off, getString(R.string.tab_moments)));
        mTablayout.setTabData(mainList);

        fragments = new ArrayList<>();
        fragments.add(localFragment);
        fragments.add(mainFragment);
        fragments.add(videoFragment);
        fragments.add(mineFragment);
        fragments.add(momentsFragment);

        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive. From page 1 or later all
        // five pages stay alive; from page 0 the fifth page may be destroyed.
        mPager.setOffscreenPageLimit(3);
        // A media_type of 2 opens on index 1, the main (find) tab; setting both the pager and the
        // tab bar keeps them in sync.
        if (BaseApp.getInstance().getAppConfig().getMedia_type() == 2) {
            mPager.setCurrentItem(1);
            mTablayout.setCurrentTab(1);
        }
        mTablayout.setOnTabSelectListener(new MainActivityTabSelectListener(this));
        mPager.addOnPageChangeListener(new MainPageChangeListener(this));
    }

    @Override
    public void injectDependencies() {
        // Builds the SyncPresenter by hand from the component's repository and request objects,
        // failing fast with an NPE if the component returns null for either.
        PlaybackComponent playbackComponent = (PlaybackComponent) component;
        MusicListRepository repository = playbackComponent.appComponent.musicListRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        MusicRequests requests = playbackComponent.appComponent.musicRequests();
        Objects.requireNonNull(requests, "Cannot return null from a non-@Nullable component method");
        SyncPresenter presenter = new SyncPresenter(repository, requests);
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        typedPresenter = presenter;
        Objects.requireNonNull(playbackComponent.appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded only while the fragment is attached, since the fragment may need its activity
        // to handle the result.
        if (localFragment != null && localFragment.isAdded()) {
            localFragment.onPopupResult(requestCode, resultCode);
        }
    }

    @Override
    public void onBackPressed() {
        // Double-press to exit. lastBackPressTime starts at 0, so the first press always shows the
        // toast; a second press within 2000 ms exits, and a later one shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
            showToast(getString(R.string.back_again));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // putFragment accepts only fragments currently added to this manager, so each save is
        // guarded. The keys must match those read in initView.
        if (mainFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "fragment1", mainFragment);
        }

        if (localFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "fragment2", localFragment);
        }

        if (mineFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "fragment4", mineFragment);
        }

        if (videoFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "fragment3", videoFragment);
        }

        if (momentsFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "fragment5", momentsFragment);
        }
    }


    //显示banner广告
    @Override
    public void showBanner() {
        // Nonzero means enabled. The banner view must exist in the R.layout.ad layout, or
        // findViewById returns null.
        if(BaseApp.getInstance().getAppConfig().getAd_banner() != DEFAULT_VALUE) {
            BannerView banner = findViewById(R.id.cz);
            banner.show();
        }
    }

    /**
     * Logs the call, then returns quietly on a null intent instead of passing it to startActivity.
     */
    public static void startActivityChecked(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;

        activity.startActivity(intent);
    }
}
