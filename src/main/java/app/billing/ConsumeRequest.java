package app.billing;

/**
 * Consumes the purchase with this token.
 */
public class ConsumeRequest {
    /**
     * The token of the Purchase to consume. Once consumed, a one-time product can be bought again.
     */
    public String purchaseToken;
}
