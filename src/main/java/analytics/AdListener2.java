package analytics;

/**
 * Ad lifecycle events. Every method takes the ad id except onAdStarted, which takes a tag.
 */
public interface AdListener2 {
    void onAdShown(String adId);
    void onAdClosed(String adId, boolean completed);
    void onAdAvailabilityChanged(String adId, boolean available);
    void onAdRewarded(String adId, boolean rewarded);
    void onAdClicked(String adId);
    void onAdStarted(String tag, boolean started);
    void onAdLoaded(String adId);
    void onAdFailed(String adId);
    void onAdProgress(String adId, int progress);
}
