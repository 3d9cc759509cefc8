/*
 * Static helpers shared by an Android music app: copying, sizing and deleting files, a lazily
 * built media cache for the player's downloads, AES encryption to Base64 text, status-bar styling,
 * ad-display gating, analytics events, Glide request managers and package or store intents. The ad
 * methods read switches from the app config in BaseApp and a saved timestamp or counter in shared
 * preferences, then hand off to the placement chains of AdManager.sdk; showInterstitial falls back
 * to tryShowInterstitial in two cases. getCache builds one SimpleCache and keeps it, its directory
 * and its database provider in public static fields that later calls reuse. Many helpers reach the
 * application through BaseApp.getInstance(), so that instance must exist before they run.
 */
package app.cache.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.core.gamecore.AdSdk;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tw.mp3.base.BaseApp;
import com.tw.mp3.fuwu.FloatStateManager;

import app.ads.AnalyticsHelper;
import app.ads.ProductConfig;
import app.rx.lifecycle.EventBoundObservable;
import app.rx.lifecycle.LifecycleEvent;
import app.util.DebugLog;
import app.util.SharedPrefsUtils;
import app.util.image.ImageRequestManager;
import analytics.AdListenerNotifier;
import analytics.AdManager;
import app.ads.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import tw.free.music.downloader.mp3.download.R;

/**
 * Holds only static members, so it is used without an instance.
 */
public final class AppUtils {

    public static DataSource.Factory cacheDataSourceFactory;
    /**
     * Chosen on the first getCache call: the external cache directory, or the internal one when
     * the external directory is unavailable.
     */
    public static File cacheDir;
    /**
     * Created once in getCache and reused, so the cache index database is opened through a single
     * provider.
     */
    public static DatabaseProvider databaseProvider;
    /**
     * The single SimpleCache returned by getCache; ExoPlayer allows only one SimpleCache per
     * folder, so keeping this instance stops a second one from being opened on the same directory.
     */
    public static Cache mediaCache;

    /**
     * Passes on only those lifecycle emissions that LifecycleEvent accepts; it is built around the
     * target event and serves as the predicate of ObservableFilter, and the result is wrapped in
     * EventBoundObservable. A null lifecycle or event throws NullPointerException with the given
     * message before anything is built.
     */
    @CheckReturnValue @Nonnull
    public static <T, R> EventBoundObservable<T> bindUntilEvent(@Nonnull Observable<R> lifecycle, @Nonnull R event) {
        Objects.requireNonNull(lifecycle, "lifecycle == null");
        Objects.requireNonNull(event, "event == null");
        LifecycleEvent<R> lifecycleEvent= new LifecycleEvent(event);
        ObservableFilter<R> operator= new ObservableFilter<>(lifecycle, lifecycleEvent);
        return new EventBoundObservable<>(operator);
    }

    /**
     * Returns false without touching the destination when the source is missing, is not a regular
     * file, or cannot be read; any exception during the copy is logged and also gives false.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }
    //复制文件
            File newFile = new File(newPath);
            // Missing parent directories are created first so createNewFile does not fail; an
            // existing destination is deleted and recreated so the copy starts from an empty file.
            if (!newFile.exists()) {
                File fileParent = newFile.getParentFile();
                fileParent.mkdirs();
                newFile.createNewFile();
            } else {
                newFile.delete();
                newFile.createNewFile();
            }
            FileInputStream fileInputStream = new FileInputStream(oldPath);
            FileOutputStream fileOutputStream = new FileOutputStream(newPath);
            int byteRead = 0;
            byte[] buffer = new byte[1024];
            // The count returned by read limits each write, so a short final chunk writes only its
            // own bytes; a 2500-byte file goes out as 1024, 1024 and 452 bytes, and read returning
            // -1 ends the loop.
            while (-1 != (byteRead = fileInputStream.read(buffer))) {//读取并且写入
                fileOutputStream.write(buffer, 0, byteRead);
            }
            fileInputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
            Log.e("--Method--", "copyFile:  成功");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("--Method--", "copyFile:  失败" + e.toString());
            return false;
        }
    }

    /**
     * Deletes depth first, because File.delete removes only empty directories. The first child
     * that cannot be deleted stops the walk and returns false, leaving the remaining entries and
     * the directory in place; a plain file skips the loop and goes straight to delete.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Encrypts the string with AES in CBC mode with PKCS5 padding and returns URL-safe Base64 with
     * no line breaks. Padding rounds the ciphertext up to whole 16-byte blocks: a 5-byte input
     * gives 16 bytes, which encode to 24 characters. The key text must be 16, 24 or 32 bytes long;
     * any other length makes init throw, and the catch then sets bytes to null.
     */
    public static String aesEncryptBase64(String content) {
        // The key is shared with the server; the setting tw.cipher.key replaces the built-in one.
        String key = System.getProperty("tw.cipher.key", "AES_KEY_PLACEHOLDER_32_BYTES_XXX");
        // The IV string is 16 characters, one AES block, which is the length IvParameterSpec needs
        // for CBC.
        String iv = "0000000000000000";
        byte[] bytes = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.getBlockSize();
            // getBytes with no argument uses the platform default charset, so the key, the IV and
            // the content all depend on it.
            byte[] dataBytes = content.getBytes();

            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            bytes = cipher.doFinal(dataBytes);
        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }
        String encode = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
        return encode;
    }

    /**
     * static synchronized takes the AppUtils.class lock, so concurrent first calls still create
     * only one SimpleCache; once mediaCache is set, every later call returns it unchanged.
     */
    public static synchronized Cache getCache(Context context) {
            if (mediaCache == null) {
                synchronized (AppUtils.class) {
                    if (cacheDir == null) {
                        // getExternalCacheDir returns null when external storage is unavailable;
                        // the internal cache directory is then used.
                        cacheDir = context.getExternalCacheDir();
                        if (cacheDir == null) {
                            cacheDir = context.getCacheDir();
                        }
                    }
                }
                // Media is stored in a downloads subfolder of the chosen cache directory.
                File downloadContentDirectory = new File(cacheDir, "downloads");
                // NoOpCacheEvictor never removes entries, so this folder grows until content is
                // removed from the cache explicitly.
                NoOpCacheEvictor evictor =  new NoOpCacheEvictor();
                synchronized (AppUtils.class) {
                    if (databaseProvider == null) {
                        databaseProvider = new ExoDatabaseProvider(context);
                    }
                }
                mediaCache = new SimpleCache(downloadContentDirectory, evictor, databaseProvider);
            }
            return mediaCache;
    }

    /**
     * Adds the lengths of all regular files below the directory, recursing into subdirectories;
     * directories themselves add nothing. Any exception, including the NullPointerException from a
     * null argument or a null listing, is caught, and the sum so far is returned, so a missing
     * directory counts as 0.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String getLrcDir() {
        // Points to a lrc folder under the internal files directory and ends with a slash, so
        // callers can append a file name directly.
        String path = BaseApp.getInstance().getFilesDir().getAbsolutePath() + "/lrc/";
        try {
            File file = new File(path);
            if (!file.exists()) {
                // mkdir creates only this last level; the path is returned even when creation
                // fails.
                file.mkdir();
            }
        } catch (Exception e) {
            Log.e("jfy", e.toString());
        }
        return path;
    }

    /**
     * For "url_type_h5" the saved JIEXI_TYPE setting overrides the remote value: 1 forces false, 2
     * forces true, and any other value, including the default 0, falls through to remote config.
     * Every other flag reads the Firebase Remote Config boolean, which is false for keys that have
     * no value.
     */
    public static boolean isRemoteFlagOn(String flag) {
        if (TextUtils.equals(flag, "url_type_h5")) {
            int jiexiType = SharedPrefsUtils.getInt(BaseApp.getInstance(), "JIEXI_TYPE", 0);
            if (jiexiType == 1) {
                return false;
            } else if (jiexiType == 2) {
                return true;
            }
        }
        AnalyticsHelper analyticsHelper = AdManager.analytics;
        FirebaseRemoteConfig remoteConfig;
        // Takes the remoteConfig reference while holding the helper's lock, then reads the flag
        // after releasing it.
        synchronized (analyticsHelper) {
            remoteConfig = analyticsHelper.remoteConfig;
        }
        boolean all = remoteConfig.getBoolean(flag);
        if (all) return true;
        else return false;
    }

    /**
     * 获取SD卡地址
     */
    public static String getSdCardPath() {
        // Uses the external storage root when it is mounted, otherwise the public directory for an
        // empty type, and appends a separator so callers can append names directly.
        File localFile;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            localFile = Environment.getExternalStorageDirectory();
        else
            localFile = Environment.getExternalStoragePublicDirectory("");
        String str = localFile.toString() + File.separator;
        return str;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // The system dimension status_bar_height is looked up by name; getIdentifier returns 0
        // when no such resource exists, which leads to the fallbacks below.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // On API 30 and later the top system-bar inset of the current window is used, measured
            // even while the bars are hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                Insets insets = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                result = insets.top;
            } else {
                // Older versions fall back to 24 dp converted to pixels; on a screen with density
                // 3.0 that is 72 pixels.
                result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
            }
        }
        return result;
    }

    /**
     * 获得缓存大小
     */
    public static String getCacheSizeText(Context context) throws Exception {
        // Adds the internal cache and, when external storage is mounted, the external cache; a
        // null external directory counts as 0 through getFolderSize.
        long folderSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            folderSize += getFolderSize(context.getExternalCacheDir());
        }
        // The byte count becomes megabytes first, and each branch divides again or multiplies back
        // by 1024 to pick the unit. 1536 bytes is 0.0015 MB, under 1, so it becomes 1.50K;
        // 5,242,880 bytes is 5 MB, a further division gives 0.0049, under 1, so it becomes 5.00M.
        double value = folderSize / 1024.0;
        value = value / 1024f;
        String result = "";
        if (value < 1) {
            value = value * 1024f;
            result = "K";
            BigDecimal bd = new BigDecimal(Double.toString(value));
            // Every branch rounds half up to two decimal places, so the text always has two digits
            // after the point.
            BigDecimal bigDecimal = bd.setScale(2, bd.ROUND_HALF_UP);
            result = bigDecimal.toPlainString() + result;
        } else {
            value = value / 1024f;
            if (value < 1) {
                value = value * 1024f;
                result = "M";
                BigDecimal bd = new BigDecimal(Double.toString(value));
                BigDecimal bigDecimal = bd.setScale(2, bd.ROUND_HALF_UP);
                result = bigDecimal.toPlainString() + result;
            } else {
                value = value / 1024f;
                if (value < 1) {
                    value = value * 1024f;
                    result = "G";
                    BigDecimal bd = new BigDecimal(Double.toString(value));
                    BigDecimal bigDecimal = bd.setScale(2, bd.ROUND_HALF_UP);
                    result = bigDecimal.toPlainString() + result;
                } else {
                    result = "T";
                    // Only this branch builds the BigDecimal from the double itself rather than
                    // from its string form; the two-place rounding gives the same two-decimal
                    // text.
                    BigDecimal bd = new BigDecimal(value);
                    BigDecimal bigDecimal = bd.setScale(2, bd.ROUND_HALF_UP);
                    result = bigDecimal.toPlainString() + result;
                }
            }
        }

        return result;
    }

    /**
     * Checked in showInterstitial against the clock; the default 0 always counts as more than one
     * hour ago.
     */
    public static long lastFullAdTime;

    /**
     * Does nothing while ad review or interstitials are switched off in the config. ad_inter_time
     * is in seconds, and zero or less means 60 seconds: with 30, an interstitial saved 20 seconds
     * ago under FULL_AD_TIME blocks this call. Both branches below then request the same "inter"
     * ad from AdManager.
     */
    public static void tryShowInterstitial(ResultCallback callback) {
        if(BaseApp.getInstance().getAppConfig().getAd_review()==0) return;
        if(BaseApp.getInstance().getAppConfig().getAd_inter()==0) return;
        int ad_inter_time = BaseApp.getInstance().getAppConfig().getAd_inter_time();
        int mi_s = 0;
        if (ad_inter_time <= 0) {
            mi_s = 60000;
        } else {
            mi_s = ad_inter_time * 1000;
        }
        long adtime= SharedPrefsUtils.getLong(BaseApp.getInstance(), "FULL_AD_TIME", 0);
        if ((System.currentTimeMillis() - adtime) < mi_s) {
            // ad show interval limit
            return;
        }
        if (BaseApp.getInstance().getAppConfig().getInter_invalid() == 0) {
            AdManager.showAd("inter",null);
        } else {
            AdManager.showAd("inter",null);
        }
    }

    /**
     * Shows an interstitial on every n-th call, where n is loading_interval, counted in
     * LOADING_FULL_JIANGE. A zero interval is replaced by 1 first, because the modulo would throw
     * ArithmeticException on 0. With an interval of 3, counts 0, 3, 6 show an ad, so the first
     * call shows one.
     */
    public static void tryShowLoadingInterstitial(Context context) {
        if(BaseApp.getInstance().getAppConfig().getAd_review()==0) return;
        if(BaseApp.getInstance().getAppConfig().getAd_inter()==0) return;
        if (BaseApp.getInstance().getAppConfig().getLoading_interval() == 0) {
            BaseApp.getInstance().getAppConfig().setLoading_interval(1);
        }
        int loadad = SharedPrefsUtils.getInt(context, "LOADING_FULL_JIANGE", 0);
        if (loadad % BaseApp.getInstance().getAppConfig().getLoading_interval() == 0) {
            AdManager.showAd("inter",null);
        }
        // The counter goes up on every call that passes the config switches, whether or not an ad
        // was shown.
        SharedPrefsUtils.put(context, "LOADING_FULL_JIANGE", loadad + 1);
    }

    /**
     * With review and open ads switched on, starts preloading through every placement listed for
     * "open"; without that key nothing happens.
     */
    public static void preloadOpenAd() {
        if(BaseApp.getInstance().getAppConfig().getAd_review()==0) return;
        if(BaseApp.getInstance().getAppConfig().getAd_open()==0) return;

        AdSdk ad = AdManager.sdk;
        if (ad.placementsByType.containsKey("open")) {
            ad.preloadChain("open", ad.placementsByType.get("open").iterator());
        }
    }

    // Returns 1 for MIUI, 2 for Meizu, 3 for system UI flags, 4 for a fake status bar view
    public static int setStatusBarDarkMode(Activity activity, boolean darkMode) {
        // Starts as the SDK level, which the later branches compare with 23; every path then
        // overwrites it with a code from 1 to 4.
        int result = Build.VERSION.SDK_INT;
        boolean handled = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // Looks up a vendor window class by reflection; when the class, field or method is
                // missing, the exception is swallowed, handled stays false, and the next approach
                // is tried.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkMode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                // On API 23 and later the standard light-status-bar flag is set as well, so the
                // icon colour is also set through the platform flags.
                if (result >= 23) {
                    if (darkMode) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }

                result = 1;
                handled = true;
            } catch (Exception e) {
            }
        }
        if (!handled) {
            handled = false;
            window = activity.getWindow();
            if (window != null) {
                try {
                    WindowManager.LayoutParams params = window.getAttributes();
                    // Sets or clears a vendor bit in a hidden field of the window's layout
                    // parameters; setAttributes is needed because changing the params object alone
                    // does not reach the window.
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(params);
                    if (darkMode) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(params, value);
                    window.setAttributes(params);
                    handled = true;
                } catch (Exception e) {
                }
            }
            if (handled) {
                result = 2;
            } else {
                if (result >= 23) {
                    result = 3;
                    // The saved IS_ACTION_BAR setting picks an immersive layout that also hides
                    // the navigation bar; darkMode only adds or leaves out
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark icons.
                    boolean isAction = SharedPrefsUtils.getBoolean(activity, "IS_ACTION_BAR", false);
                    if (isAction) {
                        if (darkMode) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                            View.SYSTEM_UI_FLAG_IMMERSIVE |
                                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                            View.SYSTEM_UI_FLAG_IMMERSIVE |
                                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            );
                        }
                    } else {
                        if (darkMode) {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    }

                } else {

                    result = 4;
                    ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
                    int ublockColor = 0;
                    float alpha = 0.5f;
                    // 255 times 0.5 casts to 127, so the colour is 0x7F000000, a half-transparent
                    // black, which is never 0, so the view is always created here.
                    ublockColor = ((int) (255 * alpha) << 24) | (ublockColor & 0x00ffffff);
                    // The overlay is found again by its android.R.id.custom id, so repeated calls
                    // recolour one view instead of stacking new ones.
                    View fakeStatusBarView = contentView.findViewById(android.R.id.custom);
                    if (fakeStatusBarView == null) {
                        if (ublockColor != 0) {
                            fakeStatusBarView = new View(contentView.getContext());
                            fakeStatusBarView.setId(android.R.id.custom);
                            // The overlay spans the full width and is as tall as
                            // getStatusBarHeight reports.
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(contentView.getContext()));
                            contentView.addView(fakeStatusBarView, layoutParams);
                        }
                    }
                    if (fakeStatusBarView != null) {
                        fakeStatusBarView.setBackgroundColor(ublockColor);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns early while review or interstitials are switched off or the floating window is
     * showing. force skips only the interval check here; both fallbacks go through
     * tryShowInterstitial, which applies the interval again.
     */
    public static void showInterstitial(boolean force) {
        if(BaseApp.getInstance().getAppConfig().getAd_review()==0) return;
        if(BaseApp.getInstance().getAppConfig().getAd_inter()==0) return;
        if(FloatStateManager.getInstance(BaseApp.getInstance()).isShowing()) return;
        int ad_inter_time = BaseApp.getInstance().getAppConfig().getAd_inter_time();
        int mi_s = 0;
        if (ad_inter_time <= 0) {
            mi_s = 60000;
        } else {
            mi_s = ad_inter_time * 1000;
        }
        if (!force) {
            long adtime = SharedPrefsUtils.getLong(BaseApp.getInstance(), "FULL_AD_TIME", 0);
            if ((System.currentTimeMillis() - adtime) < mi_s) {
                // ad show interval limit
                return;
            }
        }

        DebugLog.log("======loadad==3=");
        // When canShowInterstitial with false rejects the call, the request is passed to
        // tryShowInterstitial.
        if (!AdManager.sdk.canShowInterstitial("inter",false)) {
            DebugLog.log("======loadad==6=");
            tryShowInterstitial(null);
            return;
        }
        if (AdManager.sdk.canShowInterstitial("inter",true)) {
            // 隔超過一小時才顯示全螢幕廣告
            if((System.currentTimeMillis()-lastFullAdTime)>1*60*60*1000){
                DebugLog.log("======loadad==4=");
                tryShowInterstitial(null);
                return;
            }
        }
        DebugLog.log("======loadad==5=");
        AdSdk ad = AdManager.sdk;
        // Otherwise walks the "inter" placements in order through showInterstitialChain; with no
        // such key nothing is shown.
        if (ad.placementsByType.containsKey("inter")) {
            ad.showInterstitialChain("inter", ad.placementsByType.get("inter").iterator(), false);
        }
    }

    /**
     * Uses only the first "open" placement: it is shown only when its id is not empty and its type
     * is 0, through adMobHelper.showAppOpen in the SDK's current activity, with a listener tagged
     * "open". Later placements are not tried here.
     */
    public static void showOpenAd(ViewGroup wrapper,boolean onAdLoaded) {
        if(BaseApp.getInstance().getAppConfig().getAd_review()==0) return;
        if(BaseApp.getInstance().getAppConfig().getAd_open()==0) return;
        if(FloatStateManager.getInstance(BaseApp.getInstance()).isShowing()) return;
        AdSdk ad= AdManager.sdk;
        if(ad.placementsByType.containsKey("open")){
            Iterator<ProductConfig> iterator = ad.placementsByType.get("open").iterator();
            if(iterator.hasNext()){
                ProductConfig next = iterator.next();
                if(!TextUtils.isEmpty(next.getId())){
                    if(next.getType()==0){
                        ad.adMobHelper.showAppOpen(next.getId(),wrapper,ad.currentActivity,new AdListenerNotifier(ad,"open"),onAdLoaded);
                    }
                }
            }
        }
    }

    /**
     * When a rewarded ad can be shown, walks the "reward" placements; otherwise starts loading one
     * for the next request and tells the user that no ad is available.
     */
    public static void showRewardAd() {
        if(BaseApp.getInstance().getAppConfig().getAd_review()==0) return;
        if(BaseApp.getInstance().getAppConfig().getAd_reward()==0) return;
        boolean canShowRewarded = AdManager.sdk.canShowRewarded("reward",false);
        if (canShowRewarded) {
            AdSdk ad = AdManager.sdk;
            if (ad.placementsByType.containsKey("reward")) {
                ad.showRewardedChain("reward", ad.placementsByType.get("reward").iterator(), false);
            }
        } else {
            // 没有广告展示
            AdManager.sdk.loadRewarded("reward");
            showToast(BaseApp.getInstance().getString(R.string.no_ad));
        }
    }

    /**
     * Created once and reused by showToast.
     */
    public static Toast toast;

    /**
     * Reusing one Toast and replacing its text makes a quick second call update the visible
     * message instead of queuing another toast.
     */
    public static void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(BaseApp.getInstance(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    @SuppressLint("DefaultLocale")
    public static String formatDuration(long ms) {
        long total = ms / 1000;
        int minute = (int) total / 60;
        long second = total % 60;
        String s = String.format("%02d", minute) + ":" + String.format("%02d", second);
        return s;
    }

    @SuppressLint("DefaultLocale")
    public static String formatCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        } else if (count < 10_000) {
            double d = count / 1000d;
            return String.format("%.2fk", d);
        } else if (count < 100_000) {
            double d = count / 10000d;
            return String.format("%.2fw", d);
        } else if (count < 1_000_000) {
            double d = count / 10000d;
            return String.format("%.1fw", d);
        } else {
            long d = count / 10000L;
            return String.format("%dw", d);
        }
    }

    /**
     * Logs an event with an empty parameter bundle. A null AdManager.analytics throws before the
     * try; failures inside getAnalytics or logEvent are caught and only logged.
     */
    public static void logEvent2(String eventName) {
        AnalyticsHelper analyticsHelper= AdManager.analytics;
        Objects.requireNonNull(analyticsHelper);
        Bundle params = new Bundle();
        try {
            analyticsHelper.getAnalytics().logEvent(eventName, params);
        } catch (Exception e) {
            Log.e("jsdk", "firebase init failed");
        }
    }

    /**
     * Same as logEvent2 but with a single string parameter in the bundle.
     */
    public static void logEventWithParam(String eventName,String paramName,String paramValue) {
        AnalyticsHelper analyticsHelper= AdManager.analytics;
        Objects.requireNonNull(analyticsHelper);
        Bundle params = new Bundle();
        params.putString(paramName,paramValue);
        try {
            analyticsHelper.getAnalytics().logEvent(eventName, params);
        }catch (Exception e){
            Log.e("jsdk","firebase init failed");
        }
    }

    public static ImageRequestManager getImageRequest(Activity activity) {
        Objects.requireNonNull(activity,"You cannot start a load on a not yet attached View or a Fragment where getActivity() " +
                "returns null (which usually occurs when getActivity() is called before the Fragment " +
                "is attached or after the Fragment is destroyed).");
        // Returns the activity-scoped request manager, whose loads follow that activity's
        // lifecycle; the cast throws ClassCastException unless the app's Glide setup produces
        // ImageRequestManager instances.
        return (ImageRequestManager) Glide.get(activity).getRequestManagerRetriever().get(activity);
    }

    public static ImageRequestManager getImageRequestForContext(Context context) {
        // The manager's scope comes from the given context, so an application context gives loads
        // that live as long as the app.
        return (ImageRequestManager) Glide.with(context);
    }

    public static ImageRequestManager getImageRequestForFragment(FragmentActivity activity) {
        Objects.requireNonNull(activity,"You cannot start a load on a not yet attached View or a Fragment where getActivity() " +
                "returns null (which usually occurs when getActivity() is called before the Fragment " +
                "is attached or after the Fragment is destroyed).");
        // Goes through the same retriever as getImageRequest, taking the FragmentActivity
        // overload.
        return (ImageRequestManager) Glide.get(activity).getRequestManagerRetriever().get(activity);
    }

    /**
     * The version code of this app, 0 if it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Reports whether the package manager finds the package; NameNotFoundException means not
     * installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the launcher activity of an installed app; an app without one is not started.
     */
    public static void launchApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null for a package without a launcher activity;
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the store page of a package: the market app, or the store's web page when no market app
     * is there.
     */
    public static void openStorePage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without a market app the first start throws ActivityNotFoundException, which switches to
        // the web page; the second start is not wrapped in a try.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }

    /**
     * Opens this app's own store page, where it can be rated.
     */
    public static void rateApp(Context context) {
        openStorePage(context, context.getPackageName());
    }

    /**
     * Gives the view the height of the status bar and shows it.
     */
    public static void showViewWithHeight(Context context, View view) {
        // The view must already have layout parameters, such as after inflation into a parent, or
        // setting the height fails.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(context);
        view.setLayoutParams(params);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false when there is no connectivity service or no active network; otherwise it
     * reflects whether the active network is connected.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

}
