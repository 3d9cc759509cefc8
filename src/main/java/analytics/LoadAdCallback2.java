/*
 * Receives the result of one rewarded load attempt for adKey in a chain run by
 * sdk.loadRewardedChain, keeping the iterator a retry resumes from. The dispatch casts
 * sdk.bannerCallbacks to AdSdkBannerDispatcher, so on success that field must hold that type.
 */
package analytics;

import app.ads.ResultCallback;
import com.core.gamecore.AdSdk;
import com.core.gamecore.AdSdk.AdSdkBannerDispatcher;

import java.util.Iterator;

public final class LoadAdCallback2 implements ResultCallback {
    public final AdSdk sdk;
    public final String adKey;
    public final Iterator adIterator;

    public LoadAdCallback2(AdSdk sdk, String adKey, Iterator adIterator) {
        this.sdk = sdk;
        this.adKey = adKey;
        this.adIterator = adIterator;
    }

    @Override
    public final void onResult(boolean success) {
        // Success clears rewardedIterator, which ends the chain, then tells listeners.
        // Failure retries with the same iterator.
        if (success) {
            sdk.rewardedIterator = null;
            ((AdSdkBannerDispatcher) sdk.bannerCallbacks).dispatchLoaded(adKey);
        } else {
            sdk.loadRewardedChain(adKey, adIterator, false);
        }
    }
}
