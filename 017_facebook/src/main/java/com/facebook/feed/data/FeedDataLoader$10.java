/*
 * Callback for a fetch in the AFTER direction, which the debug keys label older stories. Failures
 * and cancellations each record a debug entry keyed by the freshness parameter and call
 * onFetchFailed with the time since startTime. A success is processed directly when isOnUiThread
 * is true; otherwise it is posted through uiThreadExecutor in FeedDataLoader$10$1, which calls
 * loadAfterDataSuccess.
 */
package com.facebook.feed.data;

import com.facebook.api.feed.FetchFeedResult;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.tracer.Tracer;
import com.facebook.fbservice.ops.OperationResultFutureCallback2;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;

import java.util.concurrent.CancellationException;

class FeedDataLoader$10
  extends OperationResultFutureCallback2
{
  final FeedDataLoader loader;
  final DataFreshnessParam freshnessParam;
  final long startTime;
  final CallerContext callerContext;

  FeedDataLoader$10(FeedDataLoader loader, DataFreshnessParam freshnessParam, long startTime, CallerContext callerContext)
  {
    super();
    this.loader = loader;
    this.freshnessParam = freshnessParam;
    this.startTime = startTime;
    this.callerContext = callerContext;
  }
  
  protected final void onCancelled(CancellationException e)
  {
    this.loader.debugData.put("LastOlderStoriesCancel_" + this.freshnessParam, e.getMessage() + " time=" + this.loader.clock.now());
    this.loader.onFetchFailed(e, FeedDataLoader$FetchFeedDirection.AFTER, this.loader.clock.now() - this.startTime, this.callerContext);
  }
  
  public final void onFailure(Throwable throwable)
  {
    // onFailure can receive a cancellation; sending it to onCancelled files it under the Cancel
    // debug key instead of the Failure key.
    if (throwable instanceof CancellationException) {
      onCancelled((CancellationException) throwable);
      return;
    }
    this.loader.debugData.put("LastOlderStoriesFailure_" + this.freshnessParam, throwable.getMessage() + " time=" + this.loader.clock.now());
    this.loader.onFetchFailed(throwable, FeedDataLoader$FetchFeedDirection.AFTER, this.loader.clock.now() - this.startTime, this.callerContext);
  }
  
  public final void onSuccess(OperationResult result)
  {
    // Elapsed time is measured when the result arrives, before any hop to the UI thread, so the
    // queue delay is not counted.
    long elapsed = this.loader.clock.now() - this.startTime;
    if (this.loader.isOnUiThread()) {
      loadAfterDataSuccess(result, elapsed);
    } else {
      this.loader.uiThreadExecutor.execute(new FeedDataLoader$10$1(this, result, elapsed));
    }
  }
  
  final void loadAfterDataSuccess(OperationResult result, final long elapsed)
  {
    Tracer.start("FeedDataLoader.loadAfterDataSuccess");
    try
    {
      // The tail load is marked finished before the result is examined, so it is cleared even when
      // the result data is null.
      this.loader.markTailLoadFinished();
      FetchFeedResult fetchFeedResult = (FetchFeedResult)result.getResultData();
      if (fetchFeedResult != null)
      {
        // Only an empty cache-only read (DO_NOT_CHECK_SERVER with no edges) calls
        // onTailCacheExhausted; a nonempty cache read or a server fetch does not.
        if ((this.freshnessParam == DataFreshnessParam.DO_NOT_CHECK_SERVER) && (fetchFeedResult.getEdges().isEmpty())) {
          this.loader.onTailCacheExhausted();
        }
        this.loader.debugData.put("LastOlderStoriesSuccess_" + this.freshnessParam, fetchFeedResult + " time=" + this.loader.clock.now());
        // The progress listener passes true in this position for its chunked results; a full AFTER
        // result passes false.
        this.loader.onFetchResult(this.freshnessParam, fetchFeedResult, FeedDataLoader$FetchFeedDirection.AFTER, false, elapsed);
      }
      return;
    }
    finally
    {
      // Tracer.stop sits in finally so the trace section closes even if a callee throws.
      Tracer.stop();
    }
  }
}
