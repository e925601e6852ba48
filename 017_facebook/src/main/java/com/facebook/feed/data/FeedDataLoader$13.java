/*
 * Callback that uses a successful result only as a signal: it clears the loading status, resets
 * the loader, reports a finished fetch with the captured refreshing flag and state, and notifies
 * that the feed changed. Cancellation and service errors only clear the loading status.
 */
package com.facebook.feed.data;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.api.feed.data.FetchPortion;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.model.FetchResultState;

import java.util.concurrent.CancellationException;

class FeedDataLoader$13
  extends OperationResultFutureCallback
{
  final FeedDataLoader loader;
  final boolean refreshing;
  final FetchResultState state;

  FeedDataLoader$13(FeedDataLoader loader, boolean refreshing, FetchResultState state)
  {
    super();
    this.loader = loader;
    this.refreshing = refreshing;
    this.state = state;
  }
  
  private void clearLoadingStatus()
  {
    this.loader.clearLoadingStatus();
  }
  
  private void finishFetch()
  {
    clearLoadingStatus();
    this.loader.resetLoader();
    this.loader.onFetchFinished(this.refreshing, null, this.state, null, -1, FetchPortion.FULL);
    this.loader.notifyFeedChanged();
  }
  
  /**
   * Cancellation and errors leave the loader's contents as they are; only success resets it.
   */
  protected final void onCancel(CancellationException e)
  {
    clearLoadingStatus();
  }
  
  protected final void onServiceException(ServiceException e)
  {
    clearLoadingStatus();
  }
  
  public final void onSuccessfulResult(OperationResult result)
  {
    finishFetch();
  }
}
