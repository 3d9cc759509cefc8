package app.billing;

/**
 * Told once a store connection attempt has finished, with its result.
 */
public interface StoreStateListener {
    /**
     * Called for each startConnection attempt, whether it succeeded or not. Check responseCode
     * before using the client.
     */
    void onBillingSetupFinished(StoreResult result);
}
