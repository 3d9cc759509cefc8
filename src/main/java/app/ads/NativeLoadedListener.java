/*
 * Receives each Google native ad for one unit, stamps it with the current time and appends it to
 * the manager's cachedAds list for that unit. It then tells the LoadCallback about success, but
 * not while the AdLoader is busy.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import analytics.AdEntry;

import java.util.List;

public final class NativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final String adUnitId;
    public final LoadCallback callback;
    public final AdManager2 adManager;

    public NativeLoadedListener(AdManager2 manager, String id, LoadCallback cb) {
        adManager = manager;
        adUnitId = id;
        callback = cb;
    }

    @Override
    // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd native2) {
        // lastAdTime and the new entry share one timestamp, the time of the most recent native
        // load.
        adManager.lastAdTime = System.currentTimeMillis();
        List<AdEntry> ads = adManager.cachedAds.get(adUnitId);
        ads.add(new AdEntry(adManager.lastAdTime, adUnitId, native2));
        adManager.cachedAds.put(adUnitId, ads);
        // Report only once the loader has finished the whole batch.
        if (!adManager.adLoader.isLoading()) {
            callback.onResult(true);
        }
    }
}
