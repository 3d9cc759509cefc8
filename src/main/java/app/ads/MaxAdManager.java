package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import analytics.AdEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * AppLovin MAX counterpart of AdManager2: interstitial and rewarded ads per unit id, banners per
 * unit id (reused for 15 minutes from the last request) and the native/MREC cache (mrecCache).
 * rewardedKeys holds the units whose current rewarded show earned the reward.
 */
public class MaxAdManager {
    public static MaxAdManager instance;
    public Context appContext;
    public Map<String, MaxInterstitialAd> interstitialAds = new HashMap<>();
    public Map<String, MaxRewardedAd> rewardedAds = new HashMap<>();
    public Map<String, MaxAdView> bannerViews = new HashMap<>();
    public Map<String, List<AdEntry>> mrecCache = new HashMap<>();
    public List<String> rewardedKeys = new ArrayList<>();
    /**
     * This is the time of the latest banner request of any unit. showBanner's 15-minute reuse
     * window counts from it, not per unit.
     */
    public long lastLoadTime;
    /**
     * Set by BannerAdListener2 when an MREC view is first cached.
     */
    public long lastMrecTime;

    public MaxAdManager(Context context) {
        appContext = context.getApplicationContext();
        // The mediation provider is set before initializeSdk so that initialization runs for MAX.
        AppLovinSdk.getInstance(appContext).setMediationProvider("max");
        AppLovinSdk.initializeSdk(appContext, SdkInitCallback.INSTANCE);
    }

    public boolean isInterstitialReady(String adUnitId) {
        // Returns false for an unknown unit or a null entry, so callers need no null check.
        return interstitialAds.containsKey(adUnitId) && interstitialAds.get(adUnitId) != null && interstitialAds.get(adUnitId).isReady();
    }

    public boolean isRewardedReady(String adUnitId) {
        return rewardedAds.containsKey(adUnitId) && rewardedAds.get(adUnitId) != null && rewardedAds.get(adUnitId).isReady();
    }

    /**
     * Drops cached native and MREC entries older than one hour and reports whether any remain.
     */
    public boolean hasActiveMrec(String adUnitId) {
        // The first call for a unit creates its empty list, which BannerAdListener2 later adds to.
        if (!mrecCache.containsKey(adUnitId)) {
            mrecCache.put(adUnitId, new ArrayList<>());
            return false;
        }
        List<AdEntry> entries = mrecCache.get(adUnitId);
        Iterator<AdEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            AdEntry entry = iterator.next();
            // 60 * 60 * 1000 = 3,600,000 ms, one hour. An entry loaded 3,600,001 ms ago is
            // dropped.
            if (System.currentTimeMillis() - entry.loadTime > 60 * 60 * 1000) {
                if (entry.viewType == 2) {
                    // Set before stopAutoRefresh so the pause takes effect at once on a view about
                    // to be destroyed.
                    entry.bannerView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    entry.bannerView.stopAutoRefresh();
                    entry.bannerView.destroy();
                } else if (entry.viewType == 1) {
                    // The ad is destroyed through its loader before the loader itself. viewType 0
                    // entries are only removed from the list.
                    entry.nativeAdLoader.destroy(entry.maxNativeAd);
                    entry.nativeAdLoader.destroy();
                }
                // Iterator.remove avoids ConcurrentModificationException while walking the list.
                iterator.remove();
            }
        }
        return entries.size() > 0;
    }

    /**
     * Puts the unit's banner into container: a banner requested less than 15 minutes ago is moved
     * there and reported at once, otherwise a new one is added at the bottom and loaded. A failed
     * load removes and destroys the banner and reports false.
     */
    public void showBanner(final Activity activity, final String adUnitId, final FrameLayout container, final ResultCallback callback) {
        if (bannerViews.containsKey(adUnitId)) {
            MaxAdView banner = bannerViews.get(adUnitId);
            ViewGroup parent = (ViewGroup) banner.getParent();
            // 15 * 60 * 1000 = 900,000 ms. For example, a request 14 minutes ago means the
            // existing view is reused.
            if (System.currentTimeMillis() - lastLoadTime < 15 * 60 * 1000) {
                // A view can have only one parent. It is detached from its old container first;
                // otherwise addView throws IllegalStateException.
                if (parent != null && parent != container) {
                    parent.removeView(banner);
                }
                if (parent != container) {
                    container.addView(banner);
                }
                // Reported at once, even if the reused banner's load has not finished.
                callback.onResult(true);
                return;
            }
            // Outside the window, the old view is detached, stopped and destroyed before a new one
            // takes its key.
            if (parent != null) {
                parent.removeView(banner);
            }
            banner.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
            banner.stopAutoRefresh();
            banner.destroy();
            bannerViews.remove(adUnitId);
        }
        final MaxAdView adView = new MaxAdView(adUnitId, activity);
        // Registered before loading, so a call made while the load is running finds and reuses
        // this view.
        bannerViews.put(adUnitId, adView);
        // 90 dp on tablets and 50 dp on phones, converted to pixels.
        int height = AppLovinSdkUtils.dpToPx(appContext, AppLovinSdkUtils.isTablet(appContext) ? 90 : 50);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        container.addView(adView, layoutParams);
        adView.setRevenueListener(AdRevenueListener.INSTANCE);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                callback.onResult(true);
            }

            @Override
            public void onAdLoadFailed(String id, MaxError error) {
                // When the activity is finishing or destroyed, the failure is ignored and the view
                // stays in bannerViews.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The listener is cleared first so no further callbacks arrive for a destroyed
                    // view.
                    adView.setListener(null);
                    container.removeView(adView);
                    adView.destroy();
                    bannerViews.remove(adUnitId);
                    callback.onResult(false);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }
        });
        adView.loadAd();
        // Stamped when the load starts, not when it completes.
        lastLoadTime = System.currentTimeMillis();
    }
}
