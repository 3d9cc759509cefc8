/*
 * Receives the result of one interstitial load attempt for adKey and either ends the chain or
 * continues it with the same iterator.
 */
package analytics;

import app.ads.ResultCallback;
import com.core.gamecore.AdSdk;
import com.core.gamecore.AdSdk.AdSdkRewardedDispatcher;

import java.util.Iterator;

public final class ChainedShowRetryCallback implements ResultCallback {
    public final AdSdk sdk;
    public final String adKey;
    public final Iterator adIterator;
    public final ResultCallback nextCallback;

    public ChainedShowRetryCallback(AdSdk sdk, String adKey, Iterator adIterator, ResultCallback nextCallback) {
        this.sdk = sdk;
        this.adKey = adKey;
        this.adIterator = adIterator;
        this.nextCallback = nextCallback;
    }

    @Override
    public final void onResult(boolean success) {
        // Success clears sdk.interstitialIterator, fires dispatchLoaded(adKey) through
        // sdk.rewardCallbacks, whose cast needs an AdSdkRewardedDispatcher, and reports true to
        // nextCallback when present. Failure passes nextCallback on to loadInterstitialChain.
        if (success) {
            sdk.interstitialIterator = null;
            ((AdSdkRewardedDispatcher) sdk.rewardCallbacks).dispatchLoaded(adKey);
            if (nextCallback != null) nextCallback.onResult(true);
        } else {
            sdk.loadInterstitialChain(adKey, adIterator, false, nextCallback);
        }
    }
}
