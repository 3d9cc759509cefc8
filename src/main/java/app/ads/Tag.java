package app.ads;

/**
 * Rewarded show outcome for a placement key.
 */
public interface Tag {
    void onRewarded(String key, boolean rewarded);
}
