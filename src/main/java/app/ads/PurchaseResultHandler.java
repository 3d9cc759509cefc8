package app.ads;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * Acknowledgement result of one purchase: once acknowledged it is recorded under the product's
 * num and reported as paid; otherwise it is reported as not paid.
 */
public class PurchaseResultHandler implements AcknowledgePurchaseResponseListener {
    public final BillingManager manager;
    public final ProductConfig product;
    public final Purchase purchase;

    public PurchaseResultHandler(BillingManager manager, ProductConfig product, Purchase purchase) {
        this.manager = manager;
        this.product = product;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        // 0 is OK. Only acknowledged purchases are stored, keyed by num, so a later purchase with
        // the same num replaces the earlier one.
        if (result.getResponseCode() == 0) {
            manager.purchasesByNum.put(product.getNum(), purchase);
            manager.notifyListeners(true, product.getNum(), false, purchase.getOriginalJson(),
                    purchase.getPurchaseToken(), purchase.getSignature());
        } else {
            // Nothing is stored, so purchasesByNum keeps what it held for this num.
            manager.notifyListeners(false, product.getNum(), false, null, null, null);
        }
    }
}
