package app.ads;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import app.billing.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the store details of the configured products in manager.pendingQueries once a product
 * details query answers OK. product is the product the query was made for, or null for the query
 * of all configured products.
 */
public class PurchaseQueryHandler implements ProductDetailsResponseListener {
    public final BillingManager manager;
    public final ProductConfig product;

    public PurchaseQueryHandler(BillingManager manager, ProductConfig product) {
        this.manager = manager;
        this.product = product;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> detailsList) {
        // A failed query keeps the earlier pendingQueries.
        if (result.getResponseCode() != 0 || detailsList == null) {
            return;
        }
        List<ProductInfo> infos = new ArrayList<>();
        for (ProductDetails details : detailsList) {
            infos.add(new ProductInfo(details));
        }
        // The whole list is replaced, not merged, whatever product was queried; product is not
        // read here.
        manager.pendingQueries = infos;
    }
}
