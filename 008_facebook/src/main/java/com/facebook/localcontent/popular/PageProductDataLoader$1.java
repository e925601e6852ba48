/*
 * Turns the outcome of the initial product-list query into calls on a
 * PageProductDataLoader$LoadPageProductListInitialDataCallback. A successful result is unwrapped
 * to its data model, and a failure that is not a cancellation becomes onLoadFailed.
 */
package com.facebook.localcontent.popular;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.localcontent.protocol.graphql.FetchPopularProductListGraphQLModels$PopularProductListDataModel;

class PageProductDataLoader$1 extends AbstractDisposableFutureCallback {
    final PageProductDataLoader loader;
    final PageProductDataLoader$LoadPageProductListInitialDataCallback callback;

    PageProductDataLoader$1(PageProductDataLoader pageProductDataLoader, PageProductDataLoader$LoadPageProductListInitialDataCallback loadPageProductListInitialDataCallback) {
        this.loader = pageProductDataLoader;
        this.callback = loadPageProductListInitialDataCallback;
    }

    protected final void onSuccessfulResult(Object result) {
        GraphQLResult graphQLResult = (GraphQLResult) result;
        // A null GraphQLResult is passed on as null rather than dereferenced, so the callback must
        // accept null, as its @Nullable parameter declares.
        this.callback.onInitialDataLoaded(graphQLResult == null ? null : (FetchPopularProductListGraphQLModels$PopularProductListDataModel) graphQLResult.getData());
    }

    protected final void onNonCancellationFailure(Throwable th) {
        this.callback.onLoadFailed();
    }
}
