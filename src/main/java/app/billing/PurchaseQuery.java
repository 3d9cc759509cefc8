package app.billing;

/**
 * A query of the user's owned purchases of one product type ("inapp" or "subs").
 */
public class PurchaseQuery {
    /**
     * One type per query, so listing both owned in-app products and subscriptions takes two
     * queries.
     */
    public final String productType;

    public PurchaseQuery(Builder builder) {
        this.productType = builder.productType;
    }

    public static class Builder {
        public String productType;
    }
}
