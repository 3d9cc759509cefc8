package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

/**
 * The store connection used by BillingManager. Calls made while it is not ready answer their
 * listener with a not-ready result.
 */
public abstract class StoreClient {
    /**
     * Call this again after a disconnect. isReady tells whether the last connection still stands.
     */
    public abstract void startConnection(StoreStateListener listener);

    public abstract boolean isReady();

    /**
     * Answers always arrive through the listeners, asynchronously, never as return values.
     */
    public abstract void queryProductDetails(ProductQuery query, ProductDetailsResponseListener listener);

    public abstract void queryPurchases(PurchaseQuery query, PurchasesResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgeParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void consume(ConsumeRequest request, ConsumeResponseListener listener);
}
