package app.billing;

/**
 * Acknowledges the purchase with this token.
 */
public class AcknowledgeParams {
    /**
     * The token of the Purchase to acknowledge. It is passed to the Play Billing params unchanged.
     */
    public String purchaseToken;
}
