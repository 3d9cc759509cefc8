/*
 * Tracks Audience Network ads: interstitial and rewarded ads, state callbacks and shown ids keyed
 * by placement, plus one banner with its timestamp. The constructor initializes the SDK only when
 * it is not yet initialized and registers this object as the init listener, whose callback does
 * nothing. The readiness checks require a stored ad that is loaded and not invalidated. showBanner
 * reuses the banner only within 15 minutes of lastBannerTime, and FacebookBannerListener clears
 * the banner when loading fails.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FacebookAdManager implements AudienceNetworkAds.InitListener {
    public Context appContext;
    public Map<String, InterstitialAd> interstitialAds = new HashMap<>();
    public Map<String, RewardedVideoAd> rewardedAds = new HashMap<>();
    public Map<String, AdStateCallback> callbacks = new HashMap<>();
    public List<String> shownIds = new ArrayList<>();
    public long lastBannerTime;
    public AdView banner;
    public static FacebookAdManager instance;

    // reuses the current banner for 15 minutes, otherwise destroys it
    public boolean showBanner(ViewGroup container) {
        // No banner yet, or one cleared by FacebookBannerListener after an error: nothing is
        // shown.
        if (banner == null) {
            return false;
        }
        ViewGroup parent = (ViewGroup) banner.getParent();
        if (System.currentTimeMillis() - lastBannerTime < 15 * 60 * 1000) {
            // The banner is detached from any other parent before it is added; a banner already in
            // container is left as it is.
            if (parent != null && parent != container) {
                parent.removeView(banner);
            }
            if (parent == null || parent != container) {
                container.addView(banner);
            }
            return true;
        }
        if (parent != null) {
            parent.removeView(banner);
        }
        banner.destroy();
        banner = null;
        return false;
    }

    public FacebookAdManager(Context context) {
        appContext = context.getApplicationContext();
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context).withInitListener(this).initialize();
        }
    }

    public boolean isInterstitialReady(String placementId) {
        return interstitialAds.containsKey(placementId) && interstitialAds.get(placementId).isAdLoaded() && !interstitialAds.get(placementId).isAdInvalidated();
    }

    public boolean isRewardedReady(String placementId) {
        return rewardedAds.containsKey(placementId) && rewardedAds.get(placementId).isAdLoaded() && !rewardedAds.get(placementId).isAdInvalidated();
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
    }
}
