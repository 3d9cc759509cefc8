/*
 * Show callback for a rewarded ad: the ad leaves rewardedAds as soon as it shows or fails to show,
 * so isRewardedReady turns false. On dismissal the listener learns whether adId is in shownIds,
 * and the id is then cleared; a failed show never reaches the listener.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {

    public final AdManager2 manager;
    public final String adId;
    public final AdStateCallback listener;

    public FullScreenAdCallback(AdManager2 manager, String adId, AdStateCallback listener) {
        this.manager = manager;
        this.adId = adId;
        this.listener = listener;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.rewardedAds.remove(adId);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        manager.rewardedAds.remove(adId);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.onRewarded(manager.shownIds.contains(adId));
        manager.shownIds.remove(adId);
    }
}
