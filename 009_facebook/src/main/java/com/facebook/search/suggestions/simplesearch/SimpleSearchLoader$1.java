/*
 * Receives the outcome of one paged entity-search fetch that SimpleSearchLoader.fetchResults
 * started for a single filter type. On success it converts each returned edge into a typeahead
 * unit and passes the list and the page's end cursor to the listener. When the data is missing or
 * the fetch fails, it tells the listener the fetch failed. Every outcome removes the filter type
 * from the loader's shared pendingFilterTypes set, which is what lets a later fetch for that type
 * start.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchException;
import com.facebook.search.protocol.FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel;
import com.facebook.search.protocol.FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$EdgesModel;
import com.facebook.search.protocol.FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel;
import com.facebook.search.results.fragment.pps.FilterType;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

class SimpleSearchLoader$1 extends AbstractDisposableFutureCallback {
    /**
     * The filter type this fetch was started for; it is the key removed from pendingFilterTypes
     * and the value passed to onFetchFailed.
     */
    final FilterType filterType;
    final SimpleSearchLoader$OnResultsFetchedListener listener;
    final SimpleSearchLoader loader;

    SimpleSearchLoader$1(SimpleSearchLoader simpleSearchLoader, FilterType filterType, SimpleSearchLoader$OnResultsFetchedListener onResultsFetchedListener) {
        this.loader = simpleSearchLoader;
        this.filterType = filterType;
        this.listener = onResultsFetchedListener;
    }

    protected final void onSuccessfulResult(Object obj) {
        GraphQLResult graphQLResult = (GraphQLResult) obj;
        // All four levels must be present; if the result, its data, the search results or the edge
        // list is null, control falls to the null-data report below.
        if (graphQLResult != null && graphQLResult.getData() != null && ((FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel) graphQLResult.getData()).getSearchResults() != null && ((FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel) graphQLResult.getData()).getSearchResults().getEdges() != null) {
            ImmutableList edges = ((FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel) graphQLResult.getData()).getSearchResults().getEdges();
            ImmutableList.Builder builder = ImmutableList.builder();
            Iterator it = edges.iterator();
            while (it.hasNext()) {
                FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$EdgesModel edgesModel = (FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$EdgesModel) it.next();
                try {
                    // A failing conversion is reported and only that edge is skipped, so the rest
                    // still reach the listener: with ten edges of which two throw, eight units are
                    // delivered.
                    builder.add(this.loader.modelConverter.convert(edgesModel));
                } catch (GraphSearchException e) {
                    this.loader.errorReporter.report(e);
                }
            }
            ImmutableList units = builder.build();
            FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel$SearchResultsModel$PageInfoModel pageInfo = ((FetchSimpleSearchEntitiesGraphQLModels$FetchSimpleSearchEntitiesQueryModel) graphQLResult.getData()).getSearchResults().getPageInfo();
            this.listener.onResultsFetched(units, pageInfo.getEndCursor());
            // Removal happens after the listener runs, so a fetchResults call for the same filter
            // type made from within onResultsFetched finds the type still pending and is ignored.
            this.loader.pendingFilterTypes.remove(this.filterType);
            return;
        }
        this.loader.errorReporter.report(GraphSearchError.FETCH_GRAPH_SEARCH_RESULT_DATA_FAIL, "See more remote fetch returned null data");
        this.loader.pendingFilterTypes.remove(this.filterType);
        this.listener.onFetchFailed(this.filterType);
    }

    /**
     * Cancellation only frees the filter type; the listener gets neither results nor a failure
     * callback.
     */
    protected final void onCancel(CancellationException cancellationException) {
        this.loader.pendingFilterTypes.remove(this.filterType);
    }

    protected final void onNonCancellationFailure(Throwable th) {
        this.loader.pendingFilterTypes.remove(this.filterType);
        this.listener.onFetchFailed(this.filterType);
    }
}
