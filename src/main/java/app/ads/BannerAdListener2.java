package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import analytics.AdEntry;
import analytics.AdManager;

import java.util.List;

/**
 * Load listener of one AppLovin MREC view for the native slot: a loaded view is cached in the
 * unit's mrecCache list (once) and reported; a failed load destroys the view and reports false.
 */
public class BannerAdListener2 implements MaxAdViewAdListener {
    public final MaxAdManager manager;
    public final MaxAdView adView;
    public final String adUnitId;
    public final LoadCallback callback;

    public BannerAdListener2(MaxAdManager manager, MaxAdView adView, String adUnitId, LoadCallback callback) {
        this.manager = manager;
        this.adView = adView;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Auto-refresh reports every new creative; the view is cached only the first time.
        List<AdEntry> entries = manager.mrecCache.get(adUnitId);
        boolean cached = false;
        for (AdEntry entry : entries) {
            if (entry.bannerView == adView) {
                cached = true;
                break;
            }
        }
        if (!cached) {
            manager.lastMrecTime = System.currentTimeMillis();
            entries.add(new AdEntry(manager.lastMrecTime, adUnitId, 2, adView));
        }
        callback.onResult(true);
    }

    @Override
    public void onAdLoadFailed(String id, MaxError error) {
        List<AdEntry> entries = manager.mrecCache.get(adUnitId);
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).bannerView == adView) {
                entries.remove(i);
                break;
            }
        }
        adView.destroy();
        callback.onResult(false);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdManager.sdk.notifyAdCount("native", 1);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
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
}
