/*
 * Loads MAX native ads for one unit into the manager's mrecCache, a map from unit id to a list of
 * AdEntry. Each loaded ad is time-stamped, appended with its view and loader, and reported as
 * success. On a failed load, the result still counts as success when the list already holds an ad
 * at the requested position. Clicks are reported to the analytics counter as one native event
 * each.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import analytics.AdManager;
import analytics.AdEntry;

import java.util.List;

public class MaxNativeListener extends MaxNativeAdListener {
    public final String adUnitId;
    public final LoadCallback callback;
    public final MaxAdManager nativeManager;
    public final int position;
    public final MaxNativeAdLoader nativeLoader;

    public MaxNativeListener(MaxAdManager manager, String id, MaxNativeAdLoader loader, LoadCallback cb, int pos) {
        nativeManager = manager;
        adUnitId = id;
        nativeLoader = loader;
        callback = cb;
        position = pos;
    }

    @Override
    // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public void onNativeAdClicked(MaxAd ad) {
        super.onNativeAdClicked(ad);
        AdManager.sdk.notifyAdCount("native", 1);
    }

    @Override
    // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        super.onNativeAdLoadFailed(adUnitId, error);
        List<AdEntry> ads = nativeManager.mrecCache.get(this.adUnitId);
        // Success if an entry already exists at this index: with position 2, a list of 3 gives
        // true and a list of 2 gives false.
        callback.onResult(position < ads.size());
    }

    @Override
    // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public void onNativeAdLoaded(final MaxNativeAdView aView, final MaxAd aAd) {
        super.onNativeAdLoaded(aView, aAd);
        // The same timestamp is kept on the manager as the latest native load and stored in the
        // new entry.
        nativeManager.lastMrecTime = System.currentTimeMillis();
        List<AdEntry> ads = nativeManager.mrecCache.get(adUnitId);
        ads.add(new AdEntry(nativeManager.lastMrecTime, adUnitId, 1, aAd, aView, nativeLoader));
        // The list was changed in place; putting it back keeps the map entry pointing at it.
        nativeManager.mrecCache.put(adUnitId, ads);
        callback.onResult(true);
    }
}
