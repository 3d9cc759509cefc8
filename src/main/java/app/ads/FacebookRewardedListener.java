/*
 * Tracks a Facebook rewarded video for one placement through its lifecycle. Completion marks the
 * placement in owner.shownIds. On close the ad is dropped from rewardedAds, and a registered
 * callback is told whether completion was seen. Load success or error goes to the ResultCallback.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;


public class FacebookRewardedListener implements RewardedVideoAdListener {
    public final ResultCallback callback;
    public final FacebookAdManager owner;
    public final String placementId;

    public FacebookRewardedListener(FacebookAdManager owner, String placementId, ResultCallback callback) {
        this.owner = owner;
        this.placementId = placementId;
        this.callback = callback;
    }

    @Override
    public void onRewardedVideoCompleted() {
        owner.shownIds.add(placementId);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onRewardedVideoClosed() {
        owner.rewardedAds.remove(placementId);
        if (owner.callbacks.containsKey(placementId)) {
            // The reward depends only on whether onRewardedVideoCompleted ran before the close.
            owner.callbacks.get(placementId).onRewarded(owner.shownIds.contains(placementId));
        }
        // The mark is cleared after the callback; without this, a later unfinished video for the
        // same placement would count as rewarded.
        owner.shownIds.remove(placementId);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        callback.onResult(false);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        callback.onResult(true);
    }
}
