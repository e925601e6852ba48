/*
 * Post-processes each query result from MinutiaeTaggableObjectsFetcher.fetch: it may start a
 * network-only refetch with the same params, then returns the result with the edges that fail
 * verification stripped out.
 */
package com.facebook.composer.minutiae.protocol;

import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class MinutiaeTaggableObjectsFetcher$1 implements Function<GraphQLResult<FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel>, GraphQLResult<FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel>> {
    /**
     * Fetcher whose refetch and filtering methods do the work; this function adds only the
     * freshness check.
     */
    final MinutiaeTaggableObjectsFetcher fetcher;
    /**
     * The same params passed to fetch, reused so the refetch sends the same query variables and
     * cache key.
     */
    final FetchMinutiaeTaggableObjectsParams params;

    MinutiaeTaggableObjectsFetcher$1(MinutiaeTaggableObjectsFetcher minutiaeTaggableObjectsFetcher, FetchMinutiaeTaggableObjectsParams fetchMinutiaeTaggableObjectsParams) {
        this.fetcher = minutiaeTaggableObjectsFetcher;
        this.params = fetchMinutiaeTaggableObjectsParams;
    }

    // Results that did not come from the server are refreshed from the network in the background.
    public GraphQLResult<FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel> apply(@Nullable GraphQLResult<FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel> graphQLResult) {
        // Any freshness other than FROM_SERVER, such as a cache hit, starts a refetch; its future
        // is not awaited, so this call still returns the cached data.
        if (graphQLResult.getFreshness() != DataFreshnessResult.FROM_SERVER) {
            this.fetcher.refetchFromNetwork(this.params);
        }
        // Filtering runs on every result, cached or fresh, so cached entries are also cleaned
        // before callers see them.
        return this.fetcher.removeInvalidObjects(graphQLResult);
    }
}
