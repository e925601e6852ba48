package com.facebook.feed.data;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.ops.OperationResultFutureCallback2;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;

import java.util.concurrent.CancellationException;

/**
 * Callback for a newer-stories fetch (BEFORE). On success only the completion step runs with
 * replaceExisting, and the result itself is not read.
 */
class FeedDataLoader$7
  extends OperationResultFutureCallback2
{
  final FeedDataLoader loader;
  final DataFreshnessParam freshnessParam;
  final long startTime;
  final CallerContext callerContext;
  final boolean replaceExisting;

  FeedDataLoader$7(FeedDataLoader paramFeedDataLoader, DataFreshnessParam paramDataFreshnessParam, long paramLong, CallerContext paramCallerContext, boolean paramBoolean)
  {
    super();
    this.loader = paramFeedDataLoader;
    this.freshnessParam = paramDataFreshnessParam;
    this.startTime = paramLong;
    this.callerContext = paramCallerContext;
    this.replaceExisting = paramBoolean;
  }
  
  protected final void onCancelled(CancellationException paramCancellationException)
  {
    this.loader.debugData.put("LastNewerStoriesCancel_" + this.freshnessParam, paramCancellationException.getMessage() + " time=" + this.loader.clock.now());
    // Cancellation, unlike failure, does not call onHeadFetchFailed.
    this.loader.onFetchFailed(paramCancellationException, FeedDataLoader$FetchFeedDirection.BEFORE, this.loader.clock.now() - this.startTime, this.callerContext);
  }
  
  public final void onFailure(Throwable paramThrowable)
  {
    if (paramThrowable instanceof CancellationException) {
      onCancelled((CancellationException) paramThrowable);
      return;
    }
    this.loader.debugData.put("LastNewerStoriesFailure_" + this.freshnessParam, paramThrowable.getMessage() + " time=" + this.loader.clock.now());
    this.loader.onFetchFailed(paramThrowable, FeedDataLoader$FetchFeedDirection.BEFORE, this.loader.clock.now() - this.startTime, this.callerContext);
    // Failure also tells the head-failure handler whether existing stories were to be replaced.
    this.loader.onHeadFetchFailed(this.replaceExisting);
  }
  
  public final void onSuccess(OperationResult paramOperationResult)
  {
    this.loader.onHeadFetchSucceeded(this.replaceExisting);
  }
}
