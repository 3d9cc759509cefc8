/*
 * Receives the result of one banner load attempt for adKey in a chain run by sdk.loadBannerChain,
 * and keeps the iterator that chain resumes from. Unlike the interstitial chain callbacks, it has
 * no next callback and notifies no listeners.
 */
package analytics;

import app.ads.ResultCallback;
import com.core.gamecore.AdSdk;

import java.util.Iterator;

public final class HideAdRetryCallback implements ResultCallback {
    public final AdSdk sdk;
    public final String adKey;
    public final Iterator adIterator;

    public HideAdRetryCallback(AdSdk sdk, String adKey, Iterator adIterator) {
        this.sdk = sdk;
        this.adKey = adKey;
        this.adIterator = adIterator;
    }

    @Override
    public final void onResult(boolean success) {
        // Success only clears bannerIterator and dispatches nothing. Failure retries with the
        // same iterator.
        if (success) {
            sdk.bannerIterator = null;
        } else {
            sdk.loadBannerChain(adKey, adIterator, false);
        }
    }
}
