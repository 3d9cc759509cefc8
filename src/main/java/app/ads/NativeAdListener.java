/*
 * Google native-ad listener for one unit that handles failures and clicks. A failure is only
 * reported once the manager's AdLoader has stopped loading. It then counts as success if the
 * unit's cachedAds list already has an ad at this listener's position. Each click adds one to the
 * native ad count.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import analytics.AdManager;
import analytics.AdEntry;

import java.util.List;

public class NativeAdListener extends AdListener {
    public final String adUnitId;
    public final LoadCallback callback;
    public final AdManager2 adManager;
    public final int position;

    public NativeAdListener(AdManager2 manager, String id, LoadCallback cb, int pos) {
        adManager = manager;
        adUnitId = id;
        callback = cb;
        position = pos;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClicked() {
        super.onAdClicked();
        AdManager.sdk.notifyAdCount("native", 1);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(final LoadAdError ald) {
        super.onAdFailedToLoad(ald);
        // While the loader is still loading more ads, a single failure is not reported, and the
        // result waits for the batch to end.
        if (!adManager.adLoader.isLoading()) {
            List<AdEntry> ads = adManager.cachedAds.get(adUnitId);
            callback.onResult(position < ads.size());
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        // Load success is not reported from here.
        super.onAdLoaded();
    }
}
