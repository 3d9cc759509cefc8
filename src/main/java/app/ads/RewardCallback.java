package app.ads;

/**
 * Interstitial show results for a placement key.
 */
public interface RewardCallback {
    /**
     * Both methods pass the key back, so one callback can serve several keys.
     */
    void onShown(String key, boolean shown);

    void onFailed(String key);
}
