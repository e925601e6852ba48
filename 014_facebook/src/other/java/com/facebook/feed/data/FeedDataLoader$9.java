/*
 * Callback for fetching older stories at the tail of the feed. Cancellation and failure are logged
 * under the freshness param with the time since startTime, and neither changes loader fetch state
 * here. Success finishes the older-stories fetch, tells the loader when a cache-only fetch found
 * nothing, then logs the result and passes it to handleFetchResult.
 */
package com.facebook.feed.data;

import com.facebook.api.feed.FetchFeedResult;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.tracer.Tracer;
import com.facebook.fbservice.ops.OperationResultFutureCallback2;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;

import java.util.concurrent.CancellationException;

class FeedDataLoader$9 extends OperationResultFutureCallback2 {
    final DataFreshnessParam freshness;
    final long startTime;
    final CallerContext callerContext;
    final FeedDataLoader loader;

    FeedDataLoader$9(FeedDataLoader feedDataLoader, DataFreshnessParam dataFreshnessParam, long startTime, CallerContext callerContext) {
        this.loader = feedDataLoader;
        this.freshness = dataFreshnessParam;
        this.startTime = startTime;
        this.callerContext = callerContext;
    }


    protected final void onCancel(CancellationException cancellationException) {
        this.loader.fetchStateLogger.log("LastOlderStoriesCancel_" + this.freshness, cancellationException.getMessage() + " time=" + this.loader.clock.now());
        FeedDataLoader.logFetchFailure(this.loader, cancellationException, FeedDataLoader$FetchFeedDirection.AFTER, this.loader.clock.now() - this.startTime, this.callerContext);
    }

    protected final void onNonCancellationFailure(Throwable throwable) {
        this.loader.fetchStateLogger.log("LastOlderStoriesFailure_" + this.freshness, throwable.getMessage() + " time=" + this.loader.clock.now());
        FeedDataLoader.logFetchFailure(this.loader, throwable, FeedDataLoader$FetchFeedDirection.AFTER, this.loader.clock.now() - this.startTime, this.callerContext);
    }

    public final void onSuccessfulResult(OperationResult operationResult) {
        Tracer.start("loadAfterDataSuccess");
        // Finished first, before the result is examined.
        this.loader.finishOlderStoriesFetch();
        FetchFeedResult fetchFeedResult = (FetchFeedResult) operationResult.getResultData();
        // Only a DO_NOT_CHECK_SERVER fetch that returned no stories triggers
        // onNoCachedOlderStories; the result is still logged and handled afterwards.
        if (this.freshness == DataFreshnessParam.DO_NOT_CHECK_SERVER && fetchFeedResult.getStories().isEmpty()) {
            FeedDataLoader.onNoCachedOlderStories(this.loader);
        }
        this.loader.fetchStateLogger.log("LastOlderStoriesSuccess_" + this.freshness, fetchFeedResult + " time=" + this.loader.clock.now());
        // Passes false where the progress listener passes true, along with the measured elapsed
        // time.
        FeedDataLoader.handleFetchResult(this.loader, this.freshness, fetchFeedResult, FeedDataLoader$FetchFeedDirection.AFTER, false, this.loader.clock.now() - this.startTime);
        Tracer.stop();
    }
}
