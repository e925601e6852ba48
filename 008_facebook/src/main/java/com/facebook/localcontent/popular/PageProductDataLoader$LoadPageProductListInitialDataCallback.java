/*
 * Receives the outcome of PageProductDataLoader.loadInitialData: either the possibly null list
 * data on success, or onLoadFailed on a failure.
 */
package com.facebook.localcontent.popular;

import com.facebook.localcontent.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PopularProductListData;

import javax.annotation.Nullable;

public interface PageProductDataLoader$LoadPageProductListInitialDataCallback {
    void onLoadFailed();

    void onInitialDataLoaded(@Nullable FetchPopularProductListGraphQLInterfaces$PopularProductListData popularProductListData);
}
