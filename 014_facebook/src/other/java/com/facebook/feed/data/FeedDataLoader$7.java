/*
 * Callback for fetching newer stories at the head of the feed. Cancellation and failure are logged
 * under the freshness param with the time elapsed since startTime; failure also finishes the
 * refresh, while cancellation does not. On success, server data for a full refresh takes a short
 * path that clears stale stories and marks the head fetch complete. Any other result goes to
 * handleFetchResult and finishes the newer-stories fetch. Both success paths finish the refresh
 * and, when tracking is on, can record the last fetch time.
 */
package com.facebook.feed.data;

import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.tracer.Tracer;
import com.facebook.fbservice.ops.OperationResultFutureCallback2;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.prefs.keys.FeedPrefKeys;

import java.util.concurrent.CancellationException;

class FeedDataLoader$7 extends OperationResultFutureCallback2 {
    final DataFreshnessParam freshness;
    final long startTime;
    final CallerContext callerContext;
    final boolean isUserRefresh;
    final FetchFeedParams fetchFeedParams;
    final FeedDataLoader loader;

    FeedDataLoader$7(FeedDataLoader feedDataLoader, DataFreshnessParam dataFreshnessParam, long startTime, CallerContext callerContext, boolean isUserRefresh, FetchFeedParams fetchFeedParams) {
        this.loader = feedDataLoader;
        this.freshness = dataFreshnessParam;
        this.startTime = startTime;
        this.callerContext = callerContext;
        this.isUserRefresh = isUserRefresh;
        this.fetchFeedParams = fetchFeedParams;
    }


    protected final void onCancel(CancellationException cancellationException) {
        this.loader.fetchStateLogger.log("LastNewerStoriesCancel_" + this.freshness, cancellationException.getMessage() + " time=" + this.loader.clock.now());
        // The elapsed time is measured from startTime, captured when the callback was built; for
        // example, a start of 2000 and a now of 2450 logs 450.
        FeedDataLoader.logFetchFailure(this.loader, cancellationException, FeedDataLoader$FetchFeedDirection.BEFORE, this.loader.clock.now() - this.startTime, this.callerContext);
    }

    protected final void onNonCancellationFailure(Throwable throwable) {
        this.loader.fetchStateLogger.log("LastNewerStoriesFailure_" + this.freshness, throwable.getMessage() + " time=" + this.loader.clock.now());
        FeedDataLoader.logFetchFailure(this.loader, throwable, FeedDataLoader$FetchFeedDirection.BEFORE, this.loader.clock.now() - this.startTime, this.callerContext);
        FeedDataLoader.finishRefresh(this.loader, this.isUserRefresh);
    }

    public final void onSuccessfulResult(OperationResult operationResult) {
        Tracer.start("loadBeforeDataSuccess");
        FetchFeedResult fetchFeedResult = (FetchFeedResult) operationResult.getResultData();
        // Taken when the result is null, not from the server, or not a full refresh; for example,
        // a cached result on a full refresh still goes through handleFetchResult. Only server data
        // for a full refresh falls through to the branch below.
        if (fetchFeedResult == null || fetchFeedResult.getFreshnessResult() != DataFreshnessResult.FROM_SERVER || !this.fetchFeedParams.isFullRefresh()) {
            this.loader.fetchStateLogger.log("LastNewerStoriesSuccess_" + this.freshness, fetchFeedResult + " time=" + this.loader.clock.now());
            // A null result is passed on to handleFetchResult as well.
            FeedDataLoader.handleFetchResult(this.loader, this.freshness, fetchFeedResult, FeedDataLoader$FetchFeedDirection.BEFORE, false, this.loader.clock.now() - this.startTime);
            // On this path the last fetch time is saved only when tracking is on and the data came
            // from the server.
            if (this.loader.feedRefreshConfig.isLastFetchTimeTracked() && fetchFeedResult != null && fetchFeedResult.getFreshnessResult() == DataFreshnessResult.FROM_SERVER) {
                this.loader.preferences.edit().putLong(FeedPrefKeys.LAST_FETCH_TIME, this.loader.clock.now()).commit();
            }
            this.loader.finishNewerStoriesFetch();
            FeedDataLoader.finishRefresh(this.loader, this.isUserRefresh);
            FeedDataLoader.logFetchSuccess(this.loader, this.callerContext);
            Tracer.stop();
            return;
        }
        // On this path the fetched stories are not given to handleFetchResult, and
        // finishNewerStoriesFetch and logFetchSuccess are not called; only stale stories are
        // cleared and listeners notified.
        this.loader.clearStaleStories();
        FeedDataLoader.markFetchCompleted(this.loader, FeedDataLoader$FetchFeedDirection.BEFORE);
        this.loader.notifyDataChanged();
        FeedDataLoader.finishRefresh(this.loader, this.isUserRefresh);
        Tracer.stop();
        // Server origin is already known from the branch condition, so only the tracking setting
        // is checked; the write comes after Tracer.stop.
        if (this.loader.feedRefreshConfig.isLastFetchTimeTracked()) {
            this.loader.preferences.edit().putLong(FeedPrefKeys.LAST_FETCH_TIME, this.loader.clock.now()).commit();
        }
    }
}
