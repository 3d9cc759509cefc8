/*
 * Static facade over one shared AdSdk that registers AdListener2 listeners, checks and shows
 * interstitials, rebuilds the placement-to-unit map from loaded config, and returns finished ad
 * entries to per-unit reuse caches or destroys them. All state lives in the static fields, so sdk,
 * adConfig and analytics must be assigned before the methods that read them run. reloadAdCache has
 * to run before handleAdEvent, which silently ignores placement ids missing from
 * sdk.placementsByType. adCallback and adListener are ready-made no-op implementations.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.core.gamecore.AdSdk;

import app.ads.AdEventCallback;
import app.ads.AdManager2;
import app.ads.AnalyticsHelper;
import app.ads.ConfigLoader;
import app.ads.MaxAdManager;
import app.ads.ProductConfig;
import app.ads.ProductGroup;
import app.ads.ResultCallback;

import java.util.List;

public class AdManager {
    /**
     * Read by every method without a null check, so it must be set before the first call or a
     * NullPointerException follows.
     */
    public static AdSdk sdk;
    public static Context appContext;
    public static ConfigLoader adConfig;
    public static AnalyticsHelper analytics;

    /**
     * Null and already registered listeners are ignored, so the same listener is stored only once.
     */
    public static void addListener(AdListener2 listener) {
        if (listener != null && !sdk.listeners.contains(listener)) {
            sdk.listeners.add(listener);
        }
    }

    public static boolean isAdReady(String placementId) {
        return sdk.hasCachedAd(placementId);
    }

    /**
     * When sdk cannot show an interstitial for placementId, this starts a load and hands callback
     * to it unchanged; otherwise it reports true at once. Only the direct path checks callback for
     * null.
     */
    public static void showAd(String placementId, ResultCallback callback) {
        if (!sdk.canShowInterstitial(placementId, true)) {
            sdk.loadInterstitial(placementId, callback);
        } else if (callback != null) {
            callback.onResult(true);
        }
    }

    /**
     * Clearing first drops tags that left the config; a null or empty ad list leaves the map
     * empty, and handleAdEvent then ignores every placement.
     */
    public static void reloadAdCache() {
        sdk.placementsByType.clear();
        List<ProductGroup> placements = adConfig.config.getAds();
        if (placements != null && placements.size() != 0) {
            for (ProductGroup placement : placements) {
                sdk.placementsByType.put(placement.getTag(), placement.getIds());
            }
        }
    }

    /**
     * Takes an ad entry back after use: scans placementId's units for the first one whose
     * non-empty id equals entry.unitId and handles only that match. Type 0 units go to
     * sdk.adMobHelper.cachedAds, type 4 units to sdk.appLovinHelper.mrecCache, and any other type
     * is skipped. The cache list for the unit id must already exist, since the result of get is
     * used without a null check.
     */
    public static void handleAdEvent(String placementId, AdEntry entry) {
        if (sdk.placementsByType.get(placementId) == null) {
            return;
        }
        for (ProductConfig unit : sdk.placementsByType.get(placementId)) {
            if (TextUtils.isEmpty(unit.getId()) || !TextUtils.equals(unit.getId(), entry.unitId)) {
                continue;
            }
            int type = unit.getType();
            if (type == 0) {
                AdManager2 fullscreenCache = sdk.adMobHelper;
                String unitId = unit.getId();
                // entries younger than an hour and used at most twice stay cached for reuse
                if (System.currentTimeMillis() - entry.loadTime <= 3600000L && entry.shownCount <= 2) {
                    List<AdEntry> cached = fullscreenCache.cachedAds.get(unitId);
                    if (!cached.contains(entry)) {
                        cached.add(entry);
                    }
                } else {
                    List<AdEntry> cached = fullscreenCache.cachedAds.get(unitId);
                    if (cached.contains(entry)) {
                        // Expired entries are destroyed whether or not they were in the cache; for
                        // example, one loaded 3,700,000 ms ago, or shown 3 times, fails the check
                        // above.
                        entry.admobNativeAd.destroy();
                        cached.remove(entry);
                    } else {
                        entry.admobNativeAd.destroy();
                    }
                }
                break;
            }
            // Any type other than 0 and 4 moves on to the next unit.
            if (type != 4) {
                continue;
            }
            MaxAdManager viewCache = sdk.appLovinHelper;
            String unitId = unit.getId();
            int viewType = entry.viewType;
            // Views are detached before caching or destroying, because an Android view can have
            // only one parent and a reused view must be added to a new container; viewType 2 holds
            // a banner view, 1 a native ad view.
            if (viewType == 2) {
                FrameLayout parent = (FrameLayout) entry.bannerView.getParent();
                if (parent != null) {
                    parent.removeView(entry.bannerView);
                }
                // For a banner leaving the screen, the extra parameter is set first and then auto
                // refresh is stopped.
                entry.bannerView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                entry.bannerView.stopAutoRefresh();
            } else if (viewType == 1) {
                FrameLayout parent = (FrameLayout) entry.nativeAdView.getParent();
                if (parent != null) {
                    parent.removeView(entry.nativeAdView);
                }
            }
            // Same rule as the type 0 branch: an entry 600,000 ms old and shown 2 times is kept,
            // one shown 3 times is destroyed.
            if (System.currentTimeMillis() - entry.loadTime <= 3600000L && entry.shownCount <= 2) {
                List<AdEntry> cached = viewCache.mrecCache.get(unitId);
                if (!cached.contains(entry)) {
                    cached.add(entry);
                }
            } else {
                List<AdEntry> cached = viewCache.mrecCache.get(unitId);
                // Banner entries destroy their view; native entries release both the loaded ad and
                // its loader; any other view type is only removed from the cache.
                int expiredViewType = entry.viewType;
                if (expiredViewType == 2) {
                    entry.bannerView.destroy();
                } else if (expiredViewType == 1) {
                    entry.nativeAdLoader.destroy(entry.maxNativeAd);
                    entry.nativeAdLoader.destroy();
                }
                if (cached.contains(entry)) {
                    cached.remove(entry);
                }
            }
            break;
        }
    }

    /**
     * Null and unregistered listeners are ignored.
     */
    public static void removeListener(AdListener2 listener) {
        if (listener != null && sdk.listeners.contains(listener)) {
            sdk.listeners.remove(listener);
        }
    }

    /**
     * Wraps eventPayload in a Bundle under key "action" and logs it as event tag. Any exception
     * from the analytics call, including one from a null analytics field, is caught and logged, so
     * it never reaches the caller.
     */
    public static void logFirebaseEvent(String tag, String eventPayload) {
        Bundle bundle = new Bundle();
        bundle.putString("action", eventPayload);
        try {
            Log.e("jsdk", "=====track===" + eventPayload);
            analytics.getAnalytics().logEvent(tag, bundle);
        } catch (Exception e) {
            Log.e("jsdk", "firebase init failed");
        }
    }

    /**
     * No-op default for callers that need an AdEventCallback but ignore its events.
     */
    public static AdEventCallback adCallback = new AdEventCallback() {
        @Override
        public void onDismissed() {}

        @Override
        public void onRewardResult(boolean success, int amount, boolean completed, String type, String eventId, String timestamp) {}
    };

    /**
     * No-op AdListener2 that can be passed to addListener wherever a listener object is required.
     */
    public static AdListener2 adListener = new AdListener2() {
        @Override
        public void onAdShown(String placementId) {}

        @Override
        public void onAdClosed(String placementId, boolean withReward) {}

        @Override
        public void onAdReady(String placementId, boolean available) {}

        @Override
        public void onFlagChanged(String placementId, boolean success) {}

        @Override
        public void onAdRewarded(String placementId, boolean withReward) {}

        @Override
        public void onAdClicked(String placementId) {}

        @Override
        public void onAdLoaded(String placementId) {}

        @Override
        public void onAdFailed(String placementId) {}

        @Override
        public void onProgress(String placementId, int progress) {}
    };
}
