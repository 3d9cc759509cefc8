package app.ads;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Answers the query of owned in-app purchases: each one of a configured product is consumed
 * through BillingManager.consumePurchase, which reports it.
 */
public class ConsumablePurchaseListener implements PurchasesResponseListener {
    public final BillingManager manager;

    public ConsumablePurchaseListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // 0 is BillingResponseCode.OK. Any other code, or a null list, consumes nothing.
        if (result.getResponseCode() != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // A purchase can list several products. Each configured one is consumed; unknown ids
            // are skipped.
            for (String productId : purchase.getProducts()) {
                ProductConfig product = manager.findProduct(productId);
                if (product != null) {
                    manager.consumePurchase(purchase, product);
                }
            }
        }
    }
}
