package app.ads;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Receives purchases made or changed through the store. Each purchase of a configured product is
 * settled like the owned purchases found at start-up: subscriptions (type 0) are acknowledged,
 * other products are consumed. Updates that are not OK carry no purchase to settle.
 */
public class PurchaseUpdateHandler implements PurchasesUpdatedListener {
    public final BillingManager manager;

    public PurchaseUpdateHandler(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Cancellations and errors arrive with a non-zero code and reach no listener.
        if (result.getResponseCode() != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            for (String productId : purchase.getProducts()) {
                ProductConfig product = manager.findProduct(productId);
                if (product == null) {
                    continue;
                }
                // Type 0 is acknowledged and kept. Every other type is consumed so that it can be
                // bought again.
                if (product.getType() == 0) {
                    manager.handlePurchase(purchase, product);
                } else {
                    manager.consumePurchase(purchase, product);
                }
            }
        }
    }
}
