/*
 * Builds and runs the storefront GraphQL query for a page and returns a future of its typed
 * result. Each fetcher wraps one GraphQLQueryExecutor. The executor comes in through the injected
 * constructor or through getInstance, which builds a new fetcher on each call from the executor
 * the injector provides.
 */
package com.facebook.commerce.storefront.fetcher;

import com.facebook.commerce.storefront.graphql.FetchStorefrontQuery;
import com.facebook.commerce.storefront.graphql.FetchStorefrontQuery$FetchStorefrontQueryString;
import com.facebook.commerce.storefront.graphql.FetchStorefrontQueryModels$FetchStorefrontQueryModel;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

public class StorefrontGraphQLFetcher {
    private final GraphQLQueryExecutor queryExecutor;

    private static StorefrontGraphQLFetcher createFetcher(InjectorLike injector) {
        return new StorefrontGraphQLFetcher(GraphQLQueryExecutor.getInstance(injector));
    }

    /**
     * Not cached: two calls give two separate fetchers, which may share the same executor.
     */
    public static StorefrontGraphQLFetcher getInstance(InjectorLike injector) {
        return createFetcher(injector);
    }

    @Inject
    public StorefrontGraphQLFetcher(GraphQLQueryExecutor executor) {
        this.queryExecutor = executor;
    }

    /**
     * Each call builds a fresh query string, so parameters never carry over between pages. Results
     * come only through the returned future.
     */
    public final ListenableFuture<GraphQLResult<FetchStorefrontQueryModels$FetchStorefrontQueryModel>> fetchStorefront(long pageId) {
        FetchStorefrontQuery$FetchStorefrontQueryString storefrontQueryString = FetchStorefrontQuery.createQuery();
        storefrontQueryString.setParam("page_id", Long.valueOf(pageId));
        // Both limits are fixed at 50 for every call; collection_count 50 and image_size 50 are
        // sent whatever the page.
        storefrontQueryString.setParam("collection_count", Integer.valueOf(50));
        storefrontQueryString.setParam("image_size", Integer.valueOf(50));
        return this.queryExecutor.execute(GraphQLRequest.create(storefrontQueryString));
    }
}
