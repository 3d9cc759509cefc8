package app.billing;

import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

/**
 * StoreClient over the Play Billing client. Purchase updates go to the listener given here.
 */
public class StoreClientImpl extends StoreClient {
    public final BillingClient client;

    /**
     * listener hears every purchase update, including purchases that were not started by a query.
     * It is fixed for the life of this client.
     */
    public StoreClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        BillingClient.Builder builder = BillingClient.newBuilder(context).setListener(listener);
        // Pending purchases are paid later, for example in cash. They arrive in a pending state
        // and must not be granted until they complete.
        if (enablePendingPurchases) {
            builder.enablePendingPurchases();
        }
        this.client = builder.build();
    }

    /**
     * The listener hears the setup result; a later disconnect is not reported, and the next call
     * to startConnection connects again.
     */
    @Override
    public void startConnection(final StoreStateListener listener) {
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Only the response code is passed on. The debug message of the BillingResult is
                // dropped.
                listener.onBillingSetupFinished(new StoreResult(result.getResponseCode()));
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public boolean isReady() {
        return client.isReady();
    }

    @Override
    public void queryProductDetails(ProductQuery query, ProductDetailsResponseListener listener) {
        // All products of the query go out in one request.
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (ProductQuery.Product product : query.productList) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.productId)
                    .setProductType(product.productType)
                    .build());
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), listener);
    }

    @Override
    public void queryPurchases(PurchaseQuery query, PurchasesResponseListener listener) {
        // Returns the purchases the store reports as owned, including pending and unacknowledged
        // ones.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(query.productType).build(), listener);
    }

    @Override
    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgePurchaseResponseListener listener) {
        // Play refunds a purchase that is not acknowledged within three days. Consumable products
        // are consumed instead of acknowledged.
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(params.purchaseToken).build(), listener);
    }

    @Override
    public void consume(ConsumeRequest request, ConsumeResponseListener listener) {
        // Consuming a purchase also acknowledges it, and the product can then be bought again.
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(request.purchaseToken).build(), listener);
    }
}
