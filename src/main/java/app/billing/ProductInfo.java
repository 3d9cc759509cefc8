package app.billing;

import com.android.billingclient.api.ProductDetails;

/**
 * Store details of one configured product, as returned by a product details query.
 */
public class ProductInfo {
    /**
     * Kept as the Play Billing object, so prices and offers are read from it directly.
     */
    public final ProductDetails details;

    public ProductInfo(ProductDetails details) {
        this.details = details;
    }
}
