/*
 * Does the same for the load-more query. The GraphQLResult's data is cast to the popular-products
 * model and handed to onMorePopularProductsLoaded, and a failure that is not a cancellation calls
 * onLoadFailed.
 */
package com.facebook.localcontent.popular;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.localcontent.protocol.graphql.PopularProductFragmentsModels$PopularProductsModel;

class PageProductDataLoader$2 extends AbstractDisposableFutureCallback {
    final PageProductDataLoader loader;
    final PageProductDataLoader$LoadMorePopularProductsCallback callback;

    PageProductDataLoader$2(PageProductDataLoader pageProductDataLoader, PageProductDataLoader$LoadMorePopularProductsCallback loadMorePopularProductsCallback) {
        this.loader = pageProductDataLoader;
        this.callback = loadMorePopularProductsCallback;
    }

    protected final void onSuccessfulResult(Object result) {
        GraphQLResult graphQLResult = (GraphQLResult) result;
        // A null GraphQLResult yields a null model, which the callback's @Nullable parameter
        // allows.
        this.callback.onMorePopularProductsLoaded(graphQLResult == null ? null : (PopularProductFragmentsModels$PopularProductsModel) graphQLResult.getData());
    }

    protected final void onNonCancellationFailure(Throwable th) {
        this.callback.onLoadFailed();
    }
}
