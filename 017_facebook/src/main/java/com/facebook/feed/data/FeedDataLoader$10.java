package com.facebook.feed.data;

import com.facebook.api.feed.FetchFeedResult;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.tracer.Tracer;
import com.facebook.fbservice.ops.OperationResultFutureCallback2;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;

import java.util.concurrent.CancellationException;

/**
 * Callback for an older-stories fetch (AFTER). Each outcome writes a debug entry keyed by the
 * freshness setting.
 */
class FeedDataLoader$10
  extends OperationResultFutureCallback2
{
  final FeedDataLoader loader;
  final DataFreshnessParam freshnessParam;
  final long startTime;
  final CallerContext callerContext;

  FeedDataLoader$10(FeedDataLoader paramFeedDataLoader, DataFreshnessParam paramDataFreshnessParam, long paramLong, CallerContext paramCallerContext)
  {
    super();
    this.loader = paramFeedDataLoader;
    this.freshnessParam = paramDataFreshnessParam;
    this.startTime = paramLong;
    this.callerContext = paramCallerContext;
  }
  
  protected final void onCancelled(CancellationException paramCancellationException)
  {
    this.loader.debugData.put("LastOlderStoriesCancel_" + this.freshnessParam, paramCancellationException.getMessage() + " time=" + this.loader.clock.now());
    this.loader.onFetchFailed(paramCancellationException, FeedDataLoader$FetchFeedDirection.AFTER, this.loader.clock.now() - this.startTime, this.callerContext);
  }
  
  public final void onFailure(Throwable paramThrowable)
  {
    if (paramThrowable instanceof CancellationException) {
      onCancelled((CancellationException) paramThrowable);
      return;
    }
    this.loader.debugData.put("LastOlderStoriesFailure_" + this.freshnessParam, paramThrowable.getMessage() + " time=" + this.loader.clock.now());
    this.loader.onFetchFailed(paramThrowable, FeedDataLoader$FetchFeedDirection.AFTER, this.loader.clock.now() - this.startTime, this.callerContext);
  }
  
  public final void onSuccess(OperationResult paramOperationResult)
  {
    // Elapsed time is taken when the result arrives, before any hop to the UI thread, so queueing
    // delay is not counted. For example, a start at 1000 and an arrival at 1250 give 250 ms
    // however late the UI task runs.
    long l = this.loader.clock.now() - this.startTime;
    // Result handling must happen on the UI thread. If this is already the UI thread it runs
    // inline instead of being posted.
    if (this.loader.isOnUiThread()) {
      loadAfterDataSuccess(paramOperationResult, l);
    } else {
      this.loader.uiThreadExecutor.execute(new FeedDataLoader$10$1(this, paramOperationResult, l));
    }
  }
  
  final void loadAfterDataSuccess(OperationResult paramOperationResult, final long paramLong)
  {
    Tracer.start("FeedDataLoader.loadAfterDataSuccess");
    try
    {
      // Marked finished before the null check, so a null result still ends the tail load.
      this.loader.markTailLoadFinished();
      FetchFeedResult localFetchFeedResult = (FetchFeedResult)paramOperationResult.getResultData();
      if (localFetchFeedResult != null)
      {
        // Only a cache-only fetch that came back with no stories takes this extra step.
        if ((this.freshnessParam == DataFreshnessParam.DO_NOT_CHECK_SERVER) && (localFetchFeedResult.getEdges().isEmpty())) {
          this.loader.onTailCacheExhausted();
        }
        this.loader.debugData.put("LastOlderStoriesSuccess_" + this.freshnessParam, localFetchFeedResult + " time=" + this.loader.clock.now());
        this.loader.onFetchResult(this.freshnessParam, localFetchFeedResult, FeedDataLoader$FetchFeedDirection.AFTER, false, paramLong);
      }
      return;
    }
    finally
    {
      // The finally block closes the tracer section even if handling throws.
      Tracer.stop();
    }
  }
}
