/*
 * Caches Google Mobile Ads objects by ad unit id: interstitials, rewarded ads and banner AdViews
 * in maps, plus one app-open ad and native entries per placement. Load timestamps limit reuse to
 * 15 minutes for banners, one hour for interstitials and native entries, and three hours for the
 * app-open ad. The constructor initializes both ad SDKs and builds the shared request. showBanner
 * reattaches a fresh cached AdView or creates and loads a new one, reporting through
 * ResultCallback. showAppOpen covers the window and, when no ad is ready, starts loadAppOpen and
 * hands over to ShowBannerTask; load and show callbacks in the package write into these maps.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import analytics.AdEntry;
import analytics.NotifyListenersCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdManager2 {

    /**
     * Application context taken in the constructor; used to create AdViews, read display metrics
     * and load app-open ads.
     */
    public Context appContext;
    public static AdManager2 instance;
    /**
     * Set when an app-open load succeeds; isAppOpenAvailable and loadAppOpen treat the ad as
     * usable for three hours from then.
     */
    public long appOpenLoadTime;

    /**
     * Filled by InterstitialLoadCallback on success and cleared for the unit on failure.
     */
    public Map<String, InterstitialAd> interstitialAds;
    /**
     * True while an app-open load is in flight; a second loadAppOpen then reports false at once
     * instead of starting another load.
     */
    public boolean appOpenLoading;
    /**
     * FullScreenAdCallback removes an entry once its ad shows or fails to show, so each rewarded
     * ad is used once.
     */
    public Map<String, RewardedAd> rewardedAds;
    public Map<String, AdView> bannerAds;
    public long lastAdTime;
    /**
     * One timestamp for every interstitial unit, so a load of any unit restarts the one-hour
     * window that isInterstitialReady checks for all of them.
     */
    public long interstitialLoadTime;
    /**
     * Set when a banner load starts and shared by all banner units; showBanner compares it with 15
     * minutes.
     */
    public long bannerLoadTime;
    public Map<String, List<AdEntry>> cachedAds;

    public AdLoader adLoader;
    /**
     * The only app-open ad, whichever unit id loaded it; set to null when it is dismissed or fails
     * to show.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback;
    /**
     * FullScreenAdCallback reads this on dismissal: a present id means the listener is told the ad
     * was rewarded.
     */
    public List<String> shownIds = new ArrayList<>();
    /**
     * Built once by buildAdRequest and reused by every app-open load; banners build their own
     * request.
     */
    public AdRequest adRequest;
    /**
     * Banner width in dp; 0 means not yet measured, and the first measurement is reused after
     * that.
     */
    public int adWidthDp;

    /**
     * A cached AdView younger than 15 minutes is moved into container and, if still loading, given
     * a new listener. An older one is destroyed, and a new AdView is created, sized to the screen
     * width and loaded.
     */
    public void showBanner(Activity activity, final String adUnitId, final FrameLayout container, final ResultCallback callback) {
        if (bannerAds.containsKey(adUnitId)) {
            ViewGroup parent = (ViewGroup) bannerAds.get(adUnitId).getParent();
            // a cached banner is reused for 15 minutes
            if (System.currentTimeMillis() - bannerLoadTime < 15 * 60 * 1000) {
                // A banner attached to another container is paused and detached first, since a
                // view can have only one parent.
                if (parent != null && parent != container) {
                    bannerAds.get(adUnitId).pause();
                    parent.removeView(bannerAds.get(adUnitId));
                }
                // Added unless it already sits in container; in that case it is left running as it
                // is.
                if (parent == null || parent != container) {
                    container.addView(bannerAds.get(adUnitId));
                    bannerAds.get(adUnitId).resume();
                }
                // Replacing the listener sends the pending result to this caller; the earlier
                // caller's listener no longer fires.
                if (bannerAds.get(adUnitId).isLoading()) {
                    bannerAds.get(adUnitId).setAdListener(new BannerAdListener(null) {
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            Log.e("jsdkad", "===banner===error1==" + adError.getCode());
                            // The failed unit is always removed, so a later call starts a new
                            // load; a finishing or destroyed activity gets no callback.
                            bannerAds.get(adUnitId).setAdListener(null);
                            bannerAds.get(adUnitId).pause();
                            container.removeView(bannerAds.get(adUnitId));
                            bannerAds.get(adUnitId).destroy();
                            bannerAds.remove(adUnitId);
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                callback.onResult(false);
                            }
                        }

                        public void onAdLoaded() {
                            super.onAdLoaded();
                            callback.onResult(true);
                        }
                    });
                } else {
                    // A cached AdView that is not loading counts as loaded, because the failure
                    // listeners remove failed units from bannerAds.
                    callback.onResult(true);
                }
                return;
            } else {
                // Expired: detach, destroy and drop it, then fall through to create a fresh
                // banner.
                if (parent != null) {
                    bannerAds.get(adUnitId).pause();
                    parent.removeView(bannerAds.get(adUnitId));
                }
                bannerAds.get(adUnitId).destroy();
                bannerAds.remove(adUnitId);
            }
        }
        // Stored before loading, so a call made during the load finds it and sees isLoading.
        AdView adView = new AdView(appContext);
        bannerAds.put(adUnitId, adView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        container.addView(adView, layoutParams);
        // Example: widthPixels 1080 and density 2.625 give 1080 / 2.625 = 411.4, truncated to 411
        // dp.
        if (adWidthDp == 0) {
            WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            adWidthDp = (int) (widthPixels / density);
        }
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appContext, adWidthDp);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.loadAd(new AdRequest.Builder().build());
        // Stamped when the request is made, not when the ad arrives, so the 15-minute reuse window
        // counts from the request.
        bannerLoadTime = System.currentTimeMillis();
        adView.setAdListener(new BannerAdListener(null) {
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("jsdkad", "===banner===error1==" + adError.getCode());
                // A failed unit is removed so the next call starts a new load, also when the
                // activity is finishing; only the callback is skipped then.
                bannerAds.get(adUnitId).setAdListener(null);
                bannerAds.get(adUnitId).pause();
                container.removeView(bannerAds.get(adUnitId));
                bannerAds.get(adUnitId).destroy();
                bannerAds.remove(adUnitId);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    callback.onResult(false);
                }
            }

            // Success is reported without the activity check used on failure.
            public void onAdLoaded() {
                super.onAdLoaded();
                callback.onResult(true);
            }
        });
    }


    /**
     * With showProgress, a cover view (the given view or a new white one) lies over the window's
     * decor view while the ad loads or shows, and it is removed when the ad closes or fails.
     * Without showProgress, the ad is shown only if one is already usable; otherwise nothing
     * happens and callback is not called.
     */
    public void showAppOpen(final String adUnitId, final View view, final Activity activity, final AdStateCallback callback, boolean showProgress) {
        if (showProgress) {
            View content;
            if (view == null) {
                content = new View(appContext);
                content.setBackgroundColor(Color.WHITE);
            } else {
                content = view;
            }
            // The cover's parent tells the first pass from a later one: no parent means the cover
            // must be attached now.
            FrameLayout parent = (FrameLayout) content.getParent();
            if (parent == null) {
                FrameLayout root = (FrameLayout) activity.getWindow().getDecorView();
                root.addView(content, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                if (!isAppOpenAvailable()) {
                    // start loading and retry showing after a short delay
                    loadAppOpen(adUnitId, null);
                    // Starts a load with no callback and schedules ShowBannerTask on the main
                    // looper after 2000 ms, leaving the cover in place.
                    new Handler(activity.getMainLooper()).postDelayed(new ShowBannerTask(this, activity, adUnitId, content, callback), 2000);
                    return;
                }
            } else if (!isAppOpenAvailable()) {
                // Cover already attached and still no usable ad: the cover is removed and callback
                // is not called.
                parent.removeView(content);
                return;
            }
            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Clearing the ad makes isAppOpenAvailable false, so the next loadAppOpen
                        // fetches a new one; callback gets false whether the ad was dismissed or
                        // failed.
                        appOpenAd = null;
                        callback.onRewarded(false);
                        // The parent is read again here because the cover may have been detached
                        // or moved since the ad was shown.
                        FrameLayout parent = (FrameLayout) content.getParent();
                        if (parent != null) {
                            parent.removeView(content);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        appOpenAd = null;
                        callback.onRewarded(false);
                        FrameLayout parent = (FrameLayout) content.getParent();
                        if (parent != null) {
                            parent.removeView(content);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }
                });
                appOpenAd.show(activity);
            } else {
                appOpenAd = null;
                parent.removeView(content);
            }
        } else {
            if (isAppOpenAvailable()) {
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            appOpenAd = null;
                            callback.onRewarded(false);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            appOpenAd = null;
                            callback.onRewarded(false);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }
                    });
                    appOpenAd.show(activity);
                }
            }
        }
    }

    // an app open ad is usable for 3 hours after loading
    public boolean isAppOpenAvailable() {
        // Example: an ad loaded at T counts as available up to and including T + 10,800,000 ms.
        return appOpenAd != null && System.currentTimeMillis() - appOpenLoadTime <= 3 * 60 * 60 * 1000;
    }

    public final void buildAdRequest() {
        if (adRequest == null) {
            adRequest = new AdRequest.Builder().build();
        }
    }

    /**
     * Loads an app-open ad unless one is still usable or a load is running, and reports through
     * callback when it is not null. When a usable ad exists, it returns without calling callback
     * at all.
     */
    public void loadAppOpen(final String adUnitId, final ResultCallback callback) {
        if (appOpenAd != null && System.currentTimeMillis() - appOpenLoadTime <= 3 * 60 * 60 * 1000) {
            return;
        } else if (appOpenLoading) {
            if (callback != null) {
                ((NotifyListenersCallback) callback).onResult(false);
            }
            return;
        }
        // Set before the request, so overlapping calls take the in-flight branch above.
        appOpenLoading = true;
        appOpenLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Cleared on failure too, so a later call can try again.
                appOpenLoading = false;
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onAdLoaded(AppOpenAd adItem) {
                super.onAdLoaded(adItem);
                appOpenAd = adItem;
                // The timestamp is taken when the ad arrives, which starts the three-hour window.
                appOpenLoadTime = System.currentTimeMillis();
                appOpenLoading = false;
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        };
        // Reaching here means the ad is null or older than three hours, so exactly one of these
        // branches runs; the second drops the stale ad first.
        if (appOpenAd == null) {
            buildAdRequest();
            AppOpenAd.load(appContext, adUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenLoadCallback);
        } else if (System.currentTimeMillis() - appOpenLoadTime > 3 * 60 * 60 * 1000) {
            appOpenAd = null;
            buildAdRequest();
            AppOpenAd.load(appContext, adUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenLoadCallback);
        }
    }

    /**
     * Keeps the application context, creates the empty caches, initializes both ad SDKs with the
     * given context and builds the shared request.
     */
    public AdManager2(Context context) {
        appContext = context.getApplicationContext();
        interstitialAds = new HashMap<>();
        rewardedAds = new HashMap<>();
        bannerAds = new HashMap<>();
        new HashMap<>();
        cachedAds = new HashMap<>();
        AudienceNetworkAds.initialize(context);
        MobileAds.initialize(context, new InitStatusLogger());
        buildAdRequest();
    }

    /**
     * Ready when the unit has a stored ad and the shared interstitialLoadTime is at most 3,600,000
     * ms old.
     */
    public boolean isInterstitialReady(String adUnitId) {
        if (interstitialAds.containsKey(adUnitId)) {
            return interstitialAds.get(adUnitId) != null && System.currentTimeMillis() - interstitialLoadTime <= 60 * 60 * 1000;
        }
        return false;
    }

    // drops cached entries older than one hour and reports whether any remain
    public boolean hasCachedAds(String placementId) {
        // An unknown placement gets an empty list stored as a side effect, and the method returns
        // false.
        if (!cachedAds.containsKey(placementId)) {
            cachedAds.put(placementId, new ArrayList<>());
            return false;
        }
        if (cachedAds.get(placementId).size() == 0) {
            return false;
        }
        List<AdEntry> adViews = cachedAds.get(placementId);
        Iterator iterator = adViews.iterator();
        while (iterator.hasNext()) {
            AdEntry entry = (AdEntry) iterator.next();
            // Expired entries are destroyed before removal; removing through the iterator avoids a
            // ConcurrentModificationException during the loop.
            if (System.currentTimeMillis() - entry.loadTime > 60 * 60 * 1000) {
                entry.admobNativeAd.destroy();
                iterator.remove();
            }
        }
        cachedAds.put(placementId, adViews);
        return adViews.size() > 0;
    }

    /**
     * Unlike interstitials, there is no age check; an entry leaves the map only when
     * FullScreenAdCallback removes it.
     */
    public boolean isRewardedReady(String adUnitId) {
        return rewardedAds.containsKey(adUnitId) && rewardedAds.get(adUnitId) != null;
    }
}
