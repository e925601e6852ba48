/*
 * Remote-path callback for the same prefetch lookup, sharing the key and the SettableFuture with
 * the local callback. It requires a non-null, non-empty result and completes the future with it. A
 * failure is logged and set as the future's exception. A SettableFuture accepts only one outcome,
 * so whichever callback sets it first decides what the caller receives.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.api.prefetch.GraphQLPrefetchResult;
import com.facebook.debug.log.BLog;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinSearchQuery;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import javax.annotation.Nullable;

class PrefetchCheckinSearchResultsLoader$2 implements FutureCallback<GraphQLPrefetchResult<PlacesGraphQLInterfaces$CheckinSearchQuery>> {
    final PrefetchCheckinSearchResultsLoader loader;
    final String key;
    final SettableFuture future;

    PrefetchCheckinSearchResultsLoader$2(PrefetchCheckinSearchResultsLoader prefetchCheckinSearchResultsLoader, String key, SettableFuture settableFuture) {
        this.loader = prefetchCheckinSearchResultsLoader;
        this.key = key;
        this.future = settableFuture;
    }

    @Override
    public void onSuccess(@Nullable GraphQLPrefetchResult<PlacesGraphQLInterfaces$CheckinSearchQuery> graphQLPrefetchResult) {
        handleResult(graphQLPrefetchResult);
    }

    private void handleResult(@Nullable GraphQLPrefetchResult<PlacesGraphQLInterfaces$CheckinSearchQuery> graphQLPrefetchResult) {
        // checkState throws IllegalStateException on a null or empty result, so the set below is
        // skipped. Unlike the local callback, this path treats such a result as a broken
        // precondition.
        Preconditions.checkState((graphQLPrefetchResult == null || graphQLPrefetchResult.isEmpty()) ? false : true);
        Class logTag = PrefetchCheckinSearchResultsLoader.TAG;
        String logKey = this.key;
        this.future.set(graphQLPrefetchResult.getResult());
    }

    @Override
    public void onFailure(Throwable throwable) {
        BLog.warn(PrefetchCheckinSearchResultsLoader.TAG, "exception from remote callback", throwable);
        // A failure here completes the future exceptionally, even when the local path left it
        // unset.
        this.future.setException(throwable);
    }
}
