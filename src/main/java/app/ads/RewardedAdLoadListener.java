package app.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

/**
 * Load listener put on an AppLovin rewarded ad whose load is already running: reports the load
 * outcome of the unit it was built for, with a log line, and reloads after a failed display.
 */
public class RewardedAdLoadListener implements MaxRewardedAdListener {
    public final MaxAdManager manager;
    public final ResultCallback callback;
    public final String adUnitId;
    public final MaxRewardedAd rewardedAd;

    public RewardedAdLoadListener(MaxAdManager manager, ResultCallback callback, String adUnitId, MaxRewardedAd rewardedAd) {
        this.manager = manager;
        this.callback = callback;
        this.adUnitId = adUnitId;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        callback.onResult(true);
        // Logged after the result is reported, under the same "jsdk" tag as the other ad logs.
        Log.e("jsdk", "=====applovin=loadReward=success=");
    }

    @Override
    public void onAdLoadFailed(String id, MaxError error) {
        Log.e("jsdk", "=====applovin=loadReward=faild=");
        // Dropped so that isRewardedReady reports false for the unit.
        manager.rewardedAds.remove(adUnitId);
        callback.onResult(false);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // After a display failure, a new load starts on the same ad object instead of dropping it.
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
