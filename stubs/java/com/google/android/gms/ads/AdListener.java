// Stand-in for Google Mobile Ads (play-services-ads v20+ API), which is not served here. Only the
// members the app calls; every load reports "no fill" through its callback, as the real SDK does
// when no ad is available.
package com.google.android.gms.ads;

/**
 * Banner and native ad events; every method does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
