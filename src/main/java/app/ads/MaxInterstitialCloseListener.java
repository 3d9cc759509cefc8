/*
 * Watches a MAX interstitial only for its close, and every other callback is empty. When the ad is
 * hidden it reports onRewarded(false) to the AdStateCallback. It then drops the unit's entry from
 * the manager's interstitialAds map and destroys the ad object.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class MaxInterstitialCloseListener implements MaxAdListener {
    public final String adUnitId;
    public final MaxAdManager manager;
    public final AdStateCallback callback;
    public final MaxInterstitialAd interstitialAd;

    public MaxInterstitialCloseListener(MaxAdManager manager, AdStateCallback callback, String id, MaxInterstitialAd interstitialAd) {
        this.manager = manager;
        this.callback = callback;
        adUnitId = id;
        this.interstitialAd = interstitialAd;
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdHidden(MaxAd ad) {
        // The callback is told before the entry is removed and the ad destroyed; once destroyed,
        // this interstitial object is finished, and a new one must be created to show again.
        callback.onRewarded(false);
        manager.interstitialAds.remove(adUnitId);
        interstitialAd.destroy();
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }
}
