package app.billing;

import java.util.List;

/**
 * A product details query: the products to look up, all of one product type.
 */
public class ProductQuery {
    /**
     * This is the builder's own list, not a copy, so later edits to the builder's list show here.
     */
    public final List<Product> productList;

    public ProductQuery(Builder builder) {
        this.productList = builder.productList;
    }

    public static class Builder {
        public List<Product> productList;
    }

    /**
     * One product of a query: its store id and its type ("inapp" or "subs").
     */
    public static class Product {
        public final String productId;
        public final String productType;

        /**
         * Play Billing expects every product in one query to have the same type. Mixing inapp and
         * subs in one list is not accepted.
         */
        public Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static class Builder {
            public String productId;
            public String productType;
        }
    }
}
