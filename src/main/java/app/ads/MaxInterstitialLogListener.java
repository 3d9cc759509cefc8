/*
 * Handles load events for one MAX interstitial and writes a line under the "jsdk" log tag for each
 * load outcome. A load reports true to the ResultCallback. A load failure removes the unit's entry
 * from the manager's interstitialAds map and reports false. A failed display starts a fresh load
 * of the same ad, while hide, click and display events do nothing.
 */
package app.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;


public class MaxInterstitialLogListener implements MaxAdListener {
    public final String adUnitId;
    public final MaxAdManager manager;
    public final ResultCallback callback;
    public final MaxInterstitialAd interstitialAd;

    public MaxInterstitialLogListener(MaxAdManager manager, ResultCallback callback, String id, MaxInterstitialAd interstitialAd) {
        this.manager = manager;
        this.callback = callback;
        adUnitId = id;
        this.interstitialAd = interstitialAd;
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdLoaded(MaxAd ad) {
        callback.onResult(true);
        Log.e("jsdk", "=====applovin=loadFull=success=");
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    // com.applovin.mediation.MaxAdListener
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // No result is sent on a failed display; a reload is started so the ad can become ready
        // again.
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
        Log.e("jsdk", "=====applovin=loadFull=faild=");
        // this.adUnitId is the key given at construction; the parameter of the same name comes
        // from the SDK and is not used.
        manager.interstitialAds.remove(this.adUnitId);
        callback.onResult(false);
    }
}
