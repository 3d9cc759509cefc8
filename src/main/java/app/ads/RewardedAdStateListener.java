package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Show-side listener of one AppLovin rewarded ad. An earned reward marks the unit in rewardedKeys;
 * closing reports whether it was marked, then clears the mark and drops the shown ad. A failed
 * display reports no reward.
 */
public class RewardedAdStateListener implements MaxRewardedAdListener {
    public final MaxAdManager manager;
    public final AdStateCallback callback;
    public final String adUnitId;

    public RewardedAdStateListener(MaxAdManager manager, AdStateCallback callback, String adUnitId) {
        this.manager = manager;
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // rewardedKeys is a list, so a unit rewarded twice is added twice. The remove in
        // onAdHidden clears one occurrence.
        manager.rewardedKeys.add(adUnitId);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        callback.onStarted(true);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Dropped so that a new ad must be loaded. Both callbacks fire: not started, no reward.
        manager.rewardedAds.remove(adUnitId);
        callback.onStarted(false);
        callback.onRewarded(false);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        manager.rewardedAds.remove(adUnitId);
        // The mark is read before it is cleared; swapping these two lines would always report
        // false.
        callback.onRewarded(manager.rewardedKeys.contains(adUnitId));
        manager.rewardedKeys.remove(adUnitId);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String id, MaxError error) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }
}
