package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AdManager;

/**
 * Passes the full-screen lifecycle of one ad unit back to the manager's cache and the caller's
 * callback.
 */
public class FullScreenCallback extends FullScreenContentCallback {
    public final String adUnitId;
    public final AdManager2 adManager;
    public final AdStateCallback callback;

    public FullScreenCallback(AdManager2 manager, AdStateCallback cb, String id) {
        adManager = manager;
        callback = cb;
        adUnitId = id;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.e("jsdk", "The ad was dismissed.");
        // Dismissal always reports onRewarded(false) from this callback.
        callback.onRewarded(false);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("jsdk", "The ad failed to show.");
        // A failed show also drops the cached ad for this unit, so a later show needs a fresh
        // load.
        adManager.interstitialAds.remove(adUnitId);
        callback.onStarted(false);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        adManager.interstitialAds.remove(adUnitId);
        callback.onStarted(true);
        AdManager.logFirebaseEvent("展示大屏", "展示成功");
        Log.e("jsdk", "The ad was shown.");
    }
}
