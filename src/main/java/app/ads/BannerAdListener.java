package app.ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import analytics.AdManager;

public class BannerAdListener extends AdListener {
    /**
     * Counts overlays opened since the last load outcome. The count is sent as one batched event
     * and then reset to 0.
     */
    public int openCount;
    public ViewGroup bannerContainer;

    public BannerAdListener(ViewGroup v) {
        bannerContainer = v;
        openCount = 0;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClicked() {
        // Code to be executed when the user clicks on an ad.
        super.onAdClicked();
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        // Code to be executed when the user is about to return
        // to the app after tapping on an ad.
        Log.e("jfy", "onAdClosed");
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(final LoadAdError ald) {
        // Code to be executed when an ad request fails.
        super.onAdFailedToLoad(ald);
        int code = ald.getCode();
        switch (code) {
            // Each known code logs its own message; any other code is logged with its raw value.
            case 0:
                Log.e("jfy", "onAdFailedToLoad从广告服务器收到无效响应");
                break;
            case 1:
                Log.e("jfy", "onAdFailedToLoad广告单元ID不正确");
                break;
            case 2:
                Log.e("jfy", "onAdFailedToLoad由于网络错误");
                break;
            case 3:
                Log.e("jfy", "onAdFailedToLoad广告请求已成功，但由于缺少广告资源");
                break;
            default:
                Log.e("jfy", "onAdFailedToLoad未知" + code);
                break;
        }
        // Pending opens are flushed on failure too, so they are not lost when a refresh fails. For
        // example, two opens send ("Banner", 2).
        if (openCount > 0) AdManager.sdk.notifyAdCount("Banner",openCount);
        openCount = 0;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        Log.e("jfy", "onAdLoaded");
        // The container may be null; in that case only the visibility change is skipped.
        if (bannerContainer != null) bannerContainer.setVisibility(View.VISIBLE);

        if (openCount > 0) AdManager.sdk.notifyAdCount("Banner",openCount);
        openCount = 0;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdOpened() {
        // Code to be executed when an ad opens an overlay that
        // covers the screen.
        openCount++;
        Log.e("jfy", "onAdOpened");
    }
}
