/*
 * Runs the in-app purchase flow on top of a StoreClient. The constructor takes the product list
 * from the global config and connects the client; setup results go to SetupListener and purchase
 * updates go to PurchaseUpdateHandler. Purchases are then either acknowledged or consumed, and
 * each outcome is broadcast to the AdEventCallback listeners. Purchases that are already
 * acknowledged are remembered by product number.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import analytics.AdManager;
import app.billing.AcknowledgeParams;
import app.billing.ConsumeRequest;
import app.billing.ProductInfo;
import app.billing.StoreClient;
import app.billing.StoreClientImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingManager {
    public List<AdEventCallback> listeners;
    public StoreClient billingClient;
    /**
     * Keyed by ProductConfig.getNum(), so a later purchase with the same number replaces the
     * earlier one.
     */
    public Map<Integer, Purchase> purchasesByNum = new HashMap<>();
    public static BillingManager instance;
    public List<ProductInfo> pendingQueries;
    public List<ProductConfig> products = new ArrayList<>();

    /**
     * The constructor's callback becomes the first listener. The client is created with its update
     * handler before startConnection, so updates that arrive after connecting have somewhere to
     * go.
     */
    public BillingManager(Context context, AdEventCallback callback) {
        listeners = new ArrayList<>();
        listeners.add(callback);
        products = AdManager.adConfig.config.getPay();
        PurchaseUpdateHandler listener = new PurchaseUpdateHandler(this);
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.billingClient = new StoreClientImpl(true, context, listener);
        this.billingClient.startConnection(new SetupListener(this));
    }

    /**
     * Returns the product whose id equals sku, or null. Null also comes back without any search
     * when no products are configured or the client is not ready. In the second case a reconnect
     * is started, so the caller has to try again later.
     */
    public final ProductConfig findProduct(String sku) {

        if (this.products == null || this.products.size() == 0) {
            return null;
        }
        if (!this.billingClient.isReady()) {
            startConnection();
            return null;
        }
        ProductConfig result = null;
        for(int i = 0; i < products.size(); i ++) {
            ProductConfig pay = this.products.get(i);
            // TextUtils.equals treats two nulls as equal, so a null sku matches a product whose id
            // is null.
            if (TextUtils.equals(pay.getId(), sku)) {
                result = pay;
                break;
            }
        }
        return result;
    }

    public final void handlePurchase(Purchase purchase, ProductConfig product) {
        // state 4 is a pending purchase, anything else counts as purchased
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            // A purchase in any state other than PURCHASED reports failure for this product
            // number, with no purchase data.
            notifyListeners(false, product.getNum(), false, null, null, null);
            return;
        }

        // Acknowledge purchase
        if (!purchase.isAcknowledged()) {
            // An unacknowledged purchase is acknowledged first and PurchaseResultHandler receives
            // the result. This method returns without notifying listeners itself.
            String purchaseToken = purchase.getPurchaseToken();
            if (purchaseToken == null) {
                throw new IllegalArgumentException(
                        "Purchase token must be set");
            }
            AcknowledgeParams params = new AcknowledgeParams();
            params.purchaseToken = purchaseToken;
            billingClient.acknowledgePurchase(params, new PurchaseResultHandler(this, product, purchase));
            return;
        }
        // Only purchases that are already acknowledged reach this point. They are recorded, and
        // listeners get success with the JSON, token and signature.
        purchasesByNum.put(product.getNum(), purchase);
        notifyListeners(true, product.getNum(), false, purchase.getOriginalJson(),
                purchase.getPurchaseToken(), purchase.getSignature());
    }

    /**
     * Listeners are called in the order they were added, on the caller's thread, and hasAd is
     * passed through unchanged.
     */
    public final void notifyListeners(boolean success, int num, boolean hasAd, String originalJson, String purchaseToken, String signature) {
        for (AdEventCallback listener : listeners) {
            listener.onRewardResult(success, num, hasAd, originalJson, purchaseToken, signature);
        }
    }


    /**
     * Sends a consume request for a purchased item, and ConsumeCallback handles the store's reply.
     * Unlike handlePurchase, it does not look at the acknowledgement state first.
     */
    public final void consumePurchase(Purchase purchase, ProductConfig product) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            notifyListeners(false, product.getNum(), false,null, null, null);
            return;
        }
        String purchaseToken = purchase.getPurchaseToken();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        ConsumeRequest params = new ConsumeRequest();
        params.purchaseToken = purchaseToken;
        ConsumeCallback listener = new ConsumeCallback(this, product, purchase);

        billingClient.consume(params, listener);
    }

    /**
     * Each call creates a new SetupListener, so every successful reconnect runs the product and
     * purchase queries again.
     */
    public final void startConnection() {
        billingClient.startConnection(new SetupListener(this));
    }
}
