/*
 * Relays Facebook interstitial events for one placement. A load success or error goes to the
 * ResultCallback given at load time. On dismissal the placement is dropped from the owner's
 * interstitial map, and any callback registered under the ad's placement id is told there is no
 * reward. Clicks, impressions and display are ignored.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;


public class FacebookInterstitialListener implements InterstitialAdListener {
    public final ResultCallback callback;
    public final FacebookAdManager owner;
    public final String placementId;


    public FacebookInterstitialListener(FacebookAdManager owner,String placementId, ResultCallback callback) {
        this.owner = owner;
        this.placementId = placementId;
        this.callback = callback;
    }

    public void onInterstitialDisplayed(Ad ad){}

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad){
        owner.interstitialAds.remove(placementId);
        // An interstitial never grants a reward, so a registered callback always receives false.
        if (owner.callbacks.containsKey(ad.getPlacementId())) {
            owner.callbacks.get(ad.getPlacementId()).onRewarded(false);
        }
    }

    public void onError(
            Ad ad,
            AdError adError
    ){
        callback.onResult(false);
        Log.e( "jfyfb",adError.getErrorCode()+"========"+adError.getErrorMessage());
    }

    public void onAdLoaded(Ad ad){
        callback.onResult(true);
        System.currentTimeMillis();
        Log.e("jfyfb", "=======fb==full=loaded=");
    }

}
