package analytics;

import app.ads.analytics.callback.ResultCallback;
import com.core.gamecore.AdSdk;
import com.core.gamecore.AdSdk.AdSdkBannerDispatcher;

import java.util.Iterator;

/**
 * Moves a banner load along a chain of sources, one step per result.
 */
public final class LoadAdSecondaryCallback implements ResultCallback {
    public final AdSdk sdk;
    public final String adKey;
    public final Iterator adIterator;

    public LoadAdSecondaryCallback(AdSdk sdk, String adKey, Iterator adIterator) {
        this.sdk = sdk;
        this.adKey = adKey;
        this.adIterator = adIterator;
    }

    @Override
    public final void onResult(boolean success) {
        // Success clears bannerIterator, which ends the chain, then notifies banner listeners.
        // Failure retries with the same remaining iterator.
        if (success) {
            sdk.bannerIterator = null;
            ((AdSdkBannerDispatcher) sdk.bannerCallbacks).dispatchLoaded(adKey);
        } else {
            sdk.loadBannerChain(adKey, adIterator, false);
        }
    }
}
