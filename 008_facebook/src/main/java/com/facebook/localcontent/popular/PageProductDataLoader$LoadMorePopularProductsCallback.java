/*
 * Receives the outcome of PageProductDataLoader.loadMorePopularProducts: either a possibly null
 * page of popular products, or a failure.
 */
package com.facebook.localcontent.popular;

import com.facebook.localcontent.protocol.graphql.PopularProductFragmentsInterfaces$PopularProducts;

import javax.annotation.Nullable;

public interface PageProductDataLoader$LoadMorePopularProductsCallback {
    void onLoadFailed();

    void onMorePopularProductsLoaded(@Nullable PopularProductFragmentsInterfaces$PopularProducts popularProducts);
}
