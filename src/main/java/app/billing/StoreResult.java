package app.billing;

/**
 * Outcome of a store call; responseCode 0 means OK (BillingClient.BillingResponseCode).
 */
public class StoreResult {
    /**
     * Compare with the BillingClient.BillingResponseCode constants. Any value other than 0 is a
     * failure.
     */
    public final int responseCode;

    public StoreResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
