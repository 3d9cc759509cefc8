/*
 * Listens to one AppLovin MAX interstitial and turns its load events into a true or false result
 * for a ResultCallback. A successful load reports true. A failed load drops this unit's entry from
 * the manager's interstitialAds map before reporting false. Display, click and hide events are
 * ignored, except a failed display, which reloads the same ad object.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;


public class MaxInterstitialCallback implements MaxAdListener {
    public final String adUnitId;
    public final MaxAdManager manager;
    public final ResultCallback callback;
    public final MaxInterstitialAd interstitialAd;

    public MaxInterstitialCallback(MaxAdManager manager, ResultCallback callback, String id, MaxInterstitialAd interstitialAd) {
        this.manager = manager;
        this.callback = callback;
        adUnitId = id;
        this.interstitialAd = interstitialAd;
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdLoaded(MaxAd ad) {
        callback.onResult(true);
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display does not reach the callback; the same ad object is asked to load again
        // instead.
        interstitialAd.loadAd();
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Uses the field, not the parameter of the same name, so the key removed is the one this
        // listener was built for.
        manager.interstitialAds.remove(this.adUnitId);
        callback.onResult(false);
    }
}
