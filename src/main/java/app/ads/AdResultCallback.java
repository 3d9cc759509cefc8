package app.ads;

/**
 * Failure report for a placement key.
 */
public interface AdResultCallback {
    /**
     * Only failure is reported; success has no method here.
     */
    void onFailed(String key);
}
