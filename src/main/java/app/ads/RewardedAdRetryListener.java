package app.ads;

import com.applovin.mediation.ads.MaxRewardedAd;

/**
 * Load listener of a new AppLovin rewarded ad: reports the load outcome of the unit it was built
 * for and reloads after a failed display. A failed load drops the ad from the manager.
 */
public class RewardedAdRetryListener extends RewardedAdLoadListener {

    /**
     * Adds no behaviour; every callback is RewardedAdLoadListener's.
     */
    public RewardedAdRetryListener(MaxAdManager manager, ResultCallback callback, String adUnitId, MaxRewardedAd rewardedAd) {
        super(manager, callback, adUnitId, rewardedAd);
    }
}
