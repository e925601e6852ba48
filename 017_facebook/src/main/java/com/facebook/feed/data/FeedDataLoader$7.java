/*
 * Callback for a fetch in the BEFORE direction, which the debug keys label newer stories. It tells
 * the loader whether the head fetch succeeded and passes replaceExisting through. Cancellations
 * and failures record a debug entry keyed by freshness and call onFetchFailed with the elapsed
 * time. onSuccess does not read the result data.
 */
package com.facebook.feed.data;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.ops.OperationResultFutureCallback2;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;

import java.util.concurrent.CancellationException;

class FeedDataLoader$7
  extends OperationResultFutureCallback2
{
  final FeedDataLoader loader;
  final DataFreshnessParam freshnessParam;
  final long startTime;
  final CallerContext callerContext;
  /**
   * Passed unchanged to whichever of onHeadFetchSucceeded or onHeadFetchFailed is called.
   */
  final boolean replaceExisting;

  FeedDataLoader$7(FeedDataLoader loader, DataFreshnessParam freshnessParam, long startTime, CallerContext callerContext, boolean replaceExisting)
  {
    super();
    this.loader = loader;
    this.freshnessParam = freshnessParam;
    this.startTime = startTime;
    this.callerContext = callerContext;
    this.replaceExisting = replaceExisting;
  }
  
  protected final void onCancelled(CancellationException e)
  {
    this.loader.debugData.put("LastNewerStoriesCancel_" + this.freshnessParam, e.getMessage() + " time=" + this.loader.clock.now());
    this.loader.onFetchFailed(e, FeedDataLoader$FetchFeedDirection.BEFORE, this.loader.clock.now() - this.startTime, this.callerContext);
  }
  
  public final void onFailure(Throwable throwable)
  {
    // A cancellation that arrives here goes to onCancelled and returns, so onHeadFetchFailed is
    // not called for it.
    if (throwable instanceof CancellationException) {
      onCancelled((CancellationException) throwable);
      return;
    }
    this.loader.debugData.put("LastNewerStoriesFailure_" + this.freshnessParam, throwable.getMessage() + " time=" + this.loader.clock.now());
    this.loader.onFetchFailed(throwable, FeedDataLoader$FetchFeedDirection.BEFORE, this.loader.clock.now() - this.startTime, this.callerContext);
    this.loader.onHeadFetchFailed(this.replaceExisting);
  }
  
  public final void onSuccess(OperationResult result)
  {
    this.loader.onHeadFetchSucceeded(this.replaceExisting);
  }
}
