/*
 * Callback for a fetch in the BEFORE direction. It keeps the request params and replaceExisting so
 * that a success can be handed to FeedDataLoader.access$1000, together with freshness, start time,
 * arrival time and caller context. Cancellation and failure record a debug entry keyed by
 * freshness and call FeedDataLoader.access$1400 with the elapsed time; only failure also calls
 * onHeadFetchFailed.
 */
package com.facebook.feed.data;

import com.facebook.api.feed.FetchFeedParams;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.ops.OperationResultFutureCallback2;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;

import java.util.concurrent.CancellationException;

class FeedDataLoader$8
  extends OperationResultFutureCallback2
{
  final FeedDataLoader loader;
  final DataFreshnessParam freshnessParam;
  final long startTime;
  final CallerContext callerContext;
  final boolean replaceExisting;
  final FetchFeedParams params;

  FeedDataLoader$8(FeedDataLoader paramFeedDataLoader, DataFreshnessParam paramDataFreshnessParam, long paramLong, CallerContext paramCallerContext, boolean paramBoolean, FetchFeedParams paramFetchFeedParams)
  {
    super();
    this.loader = paramFeedDataLoader;
    this.freshnessParam = paramDataFreshnessParam;
    this.startTime = paramLong;
    this.callerContext = paramCallerContext;
    this.replaceExisting = paramBoolean;
    this.params = paramFetchFeedParams;
  }
  
  protected final void onCancelled(CancellationException paramCancellationException)
  {
    this.loader.debugData.put("LastNewerStoriesCancel_" + this.freshnessParam, paramCancellationException.getMessage() + " time=" + this.loader.clock.now());
    FeedDataLoader.access$1400(this.loader, paramCancellationException, FeedDataLoader$FetchFeedDirection.BEFORE, this.loader.clock.now() - this.startTime, this.callerContext);
  }
  
  protected final void onFailure(Throwable paramThrowable)
  {
    this.loader.debugData.put("LastNewerStoriesFailure_" + this.freshnessParam, paramThrowable.getMessage() + " time=" + this.loader.clock.now());
    FeedDataLoader.access$1400(this.loader, paramThrowable, FeedDataLoader$FetchFeedDirection.BEFORE, this.loader.clock.now() - this.startTime, this.callerContext);
    this.loader.onHeadFetchFailed(this.replaceExisting);
  }
  
  public final void onSuccess(OperationResult paramOperationResult)
  {
    // The arrival time is taken before any hop to the UI thread and passed along, so the callee
    // gets the time the result came in, not the time it ran.
    long l = this.loader.clock.now();
    if (this.loader.isOnUiThread()) {
      FeedDataLoader.access$1000(this.loader, (FetchFeedResult)paramOperationResult.getResultData(), this.params, this.replaceExisting, this.freshnessParam, this.startTime, l, this.callerContext);
    } else {
      // Off the UI thread, the same call is posted through uiThreadExecutor in FeedDataLoader$8$1,
      // carrying this arrival time.
      this.loader.uiThreadExecutor.execute(new FeedDataLoader$8$1(this, paramOperationResult, l));
    }
  }
}
