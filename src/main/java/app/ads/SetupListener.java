/*
 * Reacts to the store connection finishing. With response code 0, it builds a product-details
 * query from every configured product, which must all share one store type, and calls onDismissed
 * on each listener. It then queries existing subscription and in-app purchases, handled by
 * ConsumeResponseListener and ConsumablePurchaseListener. Any other response code does nothing.
 */
package app.ads;


import app.billing.ProductQuery;
import app.billing.PurchaseQuery;
import app.billing.StoreResult;
import app.billing.StoreStateListener;

import java.util.ArrayList;

public class SetupListener implements StoreStateListener {
    public final BillingManager manager;

    public SetupListener(BillingManager paramBillingManager) {
        this.manager = paramBillingManager;
    }

    public void onBillingSetupFinished(StoreResult paramBillingResult) {
        if (paramBillingResult.responseCode == 0) {
            ArrayList<ProductQuery.Product> productList = new ArrayList<>();
            for (ProductConfig product : manager.products) {
                ProductQuery.Product.Builder productBuilder = new ProductQuery.Product.Builder();
                productBuilder.productId = product.getId();
                String productType = "inapp";
                // Type 0 maps to "subs" and every other value to "inapp"; for example, types 0 and
                // 1 give subs and inapp.
                if (product.getType() == 0) {
                    productType = "subs";
                }
                productBuilder.productType = productType;
                if (productBuilder.productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                productList.add(new ProductQuery.Product(productBuilder));
            }
            ProductQuery.Builder queryBuilder = new ProductQuery.Builder();
            // With no products configured, a successful connection ends in this exception.
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            boolean hasInApp = false;
            boolean hasSubs = false;
            for (ProductQuery.Product item : productList) {
                hasInApp |= item.productType.equals("inapp");
                hasSubs |= item.productType.equals("subs");
            }
            // Mixed types are rejected: one product of type 0 and one of type 1 set both flags and
            // throw. The configured list must therefore be all subscriptions or all in-app.
            if (hasInApp && hasSubs) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            queryBuilder.productList = new ArrayList<>(productList);
            ProductQuery params2 = new ProductQuery(queryBuilder);
            manager.billingClient.queryProductDetails(params2, new PurchaseQueryHandler(manager, null));
            // Clearing the local list does not affect the query, which holds the copy made above.
            productList.clear();
            for (AdEventCallback listener : manager.listeners) {
                listener.onDismissed();
            }

            if (manager.products == null) {
                return;
            }

            // Subscriptions and in-app purchases are queried separately, each with its own result
            // handler.
            PurchaseQuery.Builder params = new PurchaseQuery.Builder();
            params.productType = "subs";
            manager.billingClient.queryPurchases(new PurchaseQuery(params), new ConsumeResponseListener(manager));

            PurchaseQuery.Builder params1 = new PurchaseQuery.Builder();
            params1.productType = "inapp";
            manager.billingClient.queryPurchases(new PurchaseQuery(params1), new ConsumablePurchaseListener(manager));
        }
    }
}
