/*
 * Keeps the owner's rewardedAds map in step with the result of loading a rewarded ad for one
 * placement. A loaded ad is stored under the placement id and a failure removes any entry. In both
 * cases the ResultCallback is then told whether an ad is available.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;


public class AdmobRewardCallback extends RewardedAdLoadCallback {
    public final String placementId;
    public final AdManager2 owner;
    public final ResultCallback callback;


    public AdmobRewardCallback(AdManager2 owner, String placementId, ResultCallback callback) {
        this.owner = owner;
        this.placementId = placementId;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e( "jsdk","hasreward=========onAdFailedToLoad====");
        // Removing the entry on failure drops any ad left from an earlier load of this placement.
        owner.rewardedAds.remove(placementId);
        callback.onResult(false);
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        Log.e( "jsdk","hasreward=========onAdLoaded====");
        // The map is written before the callback fires, so a caller reacting to true can already
        // find the ad under placementId.
        owner.rewardedAds.put(placementId, ad);
        callback.onResult(true);
    }
}
