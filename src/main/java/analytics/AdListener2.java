package analytics;

/**
 * Ad lifecycle events for a placement key. onAdReady reports whether an ad became available,
 * onFlagChanged whether a rewarded show earned its reward, onProgress a count of ad events (opens,
 * clicks, full-screen starts).
 */
public interface AdListener2 {
    void onAdShown(String adId);
    void onAdClosed(String adId, boolean completed);
    void onAdReady(String adId, boolean available);
    void onAdRewarded(String adId, boolean rewarded);
    void onAdClicked(String adId);
    void onFlagChanged(String adId, boolean rewarded);
    void onAdLoaded(String adId);
    void onAdFailed(String adId);
    void onProgress(String adId, int progress);
}
