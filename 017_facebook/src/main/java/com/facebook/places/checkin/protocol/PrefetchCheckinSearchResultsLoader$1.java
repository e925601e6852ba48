/*
 * Local-path callback for a prefetch lookup. It is given the cache key and the SettableFuture that
 * fetchSearchQuery returned to its caller. A non-empty prefetch result completes the future with
 * the query, and a null or empty one returns without touching it. A failure is logged and set as
 * the future's exception.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.api.prefetch.GraphQLPrefetchResult;
import com.facebook.debug.log.BLog;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinSearchQuery;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import javax.annotation.Nullable;

class PrefetchCheckinSearchResultsLoader$1 implements FutureCallback<GraphQLPrefetchResult<PlacesGraphQLInterfaces$CheckinSearchQuery>> {
    final PrefetchCheckinSearchResultsLoader loader;
    final String key;
    final SettableFuture future;

    PrefetchCheckinSearchResultsLoader$1(PrefetchCheckinSearchResultsLoader prefetchCheckinSearchResultsLoader, String key, SettableFuture settableFuture) {
        this.loader = prefetchCheckinSearchResultsLoader;
        this.key = key;
        this.future = settableFuture;
    }

    @Override
    public void onSuccess(@Nullable GraphQLPrefetchResult<PlacesGraphQLInterfaces$CheckinSearchQuery> graphQLPrefetchResult) {
        handleResult(graphQLPrefetchResult);
    }

    private void handleResult(@Nullable GraphQLPrefetchResult<PlacesGraphQLInterfaces$CheckinSearchQuery> graphQLPrefetchResult) {
        // On a null or empty result the future is left unset here, so completion falls to the
        // other callback given to the same fetch call.
        if (graphQLPrefetchResult == null || graphQLPrefetchResult.isEmpty()) {
            Class logTag = PrefetchCheckinSearchResultsLoader.TAG;
            String logKey = this.key;
            return;
        }
        Class logTag = PrefetchCheckinSearchResultsLoader.TAG;
        String logKey = this.key;
        // getResult is reached only after the null and empty checks, so the value set always comes
        // from a non-empty result.
        this.future.set(graphQLPrefetchResult.getResult());
    }

    @Override
    public void onFailure(Throwable throwable) {
        BLog.warn(PrefetchCheckinSearchResultsLoader.TAG, "exception from local callback", throwable);
        // setException makes the future fail, so a caller waiting on it sees this throwable.
        this.future.setException(throwable);
    }
}
