package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

/**
 * Load listener of a new AppLovin rewarded ad: reports the load outcome of the unit it was built
 * for and reloads after a failed display. A failed load drops the ad from the manager.
 */
public class RewardedAdRetryListener implements MaxRewardedAdListener {
    public final MaxAdManager manager;
    public final ResultCallback callback;
    public final String adUnitId;
    public final MaxRewardedAd rewardedAd;

    public RewardedAdRetryListener(MaxAdManager manager, ResultCallback callback, String adUnitId, MaxRewardedAd rewardedAd) {
        this.manager = manager;
        this.callback = callback;
        this.adUnitId = adUnitId;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        callback.onResult(true);
    }

    @Override
    public void onAdLoadFailed(String id, MaxError error) {
        manager.rewardedAds.remove(adUnitId);
        callback.onResult(false);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        rewardedAd.loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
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

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
