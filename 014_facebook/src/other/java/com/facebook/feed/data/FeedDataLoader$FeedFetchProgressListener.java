/*
 * Receives partial results of a feed fetch and routes each one by its fetch type. TAIL results go
 * in the AFTER direction; everything else, including a null result, is treated as the head and
 * goes BEFORE. Successful results go to handleFetchResult and failures to handleFetchFailure with
 * the error code. Only head results log the chunk and tell the loader whether the chunked load
 * succeeded or failed.
 */
package com.facebook.feed.data;

import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;

class FeedDataLoader$FeedFetchProgressListener extends BlueServiceOperationFactory.OnProgressListener {
    final FeedDataLoader loader;

    private FeedDataLoader$FeedFetchProgressListener(FeedDataLoader feedDataLoader) {
        this.loader = feedDataLoader;
    }

    /**
     * The byte parameter is unused; this constructor only delegates to the private one.
     */
    FeedDataLoader$FeedFetchProgressListener(FeedDataLoader feedDataLoader, byte marker) {
        this(feedDataLoader);
    }

    public final void onProgress(OperationResult operationResult) {
        boolean isHead = true;
        FetchFeedResult fetchFeedResult = (FetchFeedResult) operationResult.getResultData();
        // isTail is false when the result data is null, so a failed progress result without data
        // is reported as a head failure.
        boolean isTail = fetchFeedResult != null && fetchFeedResult.getFetchFeedParams().getFetchTypeForLogging() == FetchFeedParams.FetchTypeForLogging.TAIL;
        if (operationResult.isSuccess()) {
            DataFreshnessParam freshness = fetchFeedResult.getFetchFeedParams().getFreshness();
            if (!isTail) {
                this.loader.fetchStateLogger.log("LastChunkedStoriesSuccess_" + freshness, fetchFeedResult + " time=" + this.loader.clock.now());
            }
            // Passes true and -1 for elapsed time, where the final fetch callbacks pass false and
            // a measured duration.
            FeedDataLoader.handleFetchResult(this.loader, freshness, fetchFeedResult, isTail ? FeedDataLoader$FetchFeedDirection.AFTER : FeedDataLoader$FetchFeedDirection.BEFORE, true, -1);
            if (!isTail) {
                this.loader.onChunkedStoriesLoaded();
            }
            return;
        }
        FeedDataLoader feedDataLoader = this.loader;
        if (isTail) {
            isHead = false;
        }
        FeedDataLoader.handleFetchFailure(feedDataLoader, operationResult.getErrorCode(), isHead);
        if (!isTail) {
            this.loader.onChunkedStoriesFailed();
        }
    }

    /**
     * Returns this same instance, typed as the listener.
     */
    public final FeedDataLoader$FeedFetchProgressListener asListener() {
        return this;
    }
}
