/*
 * Load callback for one interstitial unit of AdManager2. Failure drops the unit from
 * interstitialAds, logs the error, records an analytics event naming one of four known error
 * kinds, and reports false. Success stores the ad, records a load event, stamps the manager's
 * shared interstitialLoadTime and reports true. isInterstitialReady reads the map and the
 * timestamp that this class writes.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import analytics.AdManager;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdManager2 manager;
    public final String adUnitId;
    public final ResultCallback callback;

    public InterstitialLoadCallback(AdManager2 manager, String adUnitId, ResultCallback callback) {
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public void onAdFailedToLoad(LoadAdError adError) {
        // Removing the unit first means isInterstitialReady is false whatever the error.
        manager.interstitialAds.remove(adUnitId);
        if (adError.getCode() == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
            Log.e("jsdk", "onAdFailedToLoad从广告服务器收到无效响应");
            AdManager.logFirebaseEvent("加载大屏失败", "从广告服务器收到无效响应");
        } else if (adError.getCode() == AdRequest.ERROR_CODE_INVALID_REQUEST) {
            Log.e("jsdk", "onAdFailedToLoad广告单元ID不正确");
            AdManager.logFirebaseEvent("加载大屏失败", "广告单元ID不正确");
        } else if (adError.getCode() == AdRequest.ERROR_CODE_NETWORK_ERROR) {
            Log.e("jsdk", "onAdFailedToLoad由于网络错误");
            AdManager.logFirebaseEvent("加载大屏失败", "由于网络错误");
        } else if (adError.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
            Log.e("jsdk", "onAdFailedToLoad广告请求已成功，但由于缺少广告资源");
            AdManager.logFirebaseEvent("加载大屏失败", "缺少广告资源");
        } else {
            // Codes outside the four known ones are logged with their number and recorded under a
            // generic label.
            Log.e("jsdk", "onAdFailedToLoad未知" + adError.getCode());
            AdManager.logFirebaseEvent("加载大屏失败", "未知");
        }
        callback.onResult(false);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        manager.interstitialAds.put(adUnitId, (InterstitialAd) ad);
        AdManager.logFirebaseEvent("ad_full", "加载");
        // Shared by all units, so this load restarts the one-hour window for every stored
        // interstitial.
        manager.interstitialLoadTime = System.currentTimeMillis();
        callback.onResult(true);
    }
}
