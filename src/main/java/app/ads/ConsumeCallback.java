package app.ads;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * Consume result of one purchase: a consumed purchase is reported as paid, a failed consume as
 * not paid.
 */
public class ConsumeCallback implements ConsumeResponseListener {
    public final BillingManager manager;
    public final ProductConfig product;
    public final Purchase purchase;

    public ConsumeCallback(BillingManager manager, ProductConfig product, Purchase purchase) {
        this.manager = manager;
        this.product = product;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        // 0 is OK. Both branches report under the same num. Only success passes the purchase's
        // JSON, token and signature.
        if (result.getResponseCode() == 0) {
            manager.notifyListeners(true, product.getNum(), false, purchase.getOriginalJson(),
                    purchase.getPurchaseToken(), purchase.getSignature());
        } else {
            manager.notifyListeners(false, product.getNum(), false, null, null, null);
        }
    }
}
