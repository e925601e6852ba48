/*
 * Callback for a check for invalid stories. Every outcome first calls FeedDataLoader.access$3000.
 * Only success stamps lastInvalidStoriesCheckTime and, when FeedDataLoader.access$1600 returns
 * true for the result's invalid stories, issues a beginUpdate/endUpdate pair on feedUpdateBatch.
 */
package com.facebook.feed.data;

import com.facebook.api.feed.CheckForInvalidStoriesResult;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;

import java.util.concurrent.CancellationException;

class FeedDataLoader$11
  extends OperationResultFutureCallback
{
  final FeedDataLoader loader;

  FeedDataLoader$11(FeedDataLoader paramFeedDataLoader)
  {
    super();
    this.loader = paramFeedDataLoader;
  }
  
  protected final void onCancel(CancellationException paramCancellationException)
  {
    FeedDataLoader.access$3000(this.loader);
  }
  
  protected final void onFailure(ServiceException paramServiceException)
  {
    FeedDataLoader.access$3000(this.loader);
  }
  
  protected final void onSuccess(Object paramObject)
  {
    FeedDataLoader.access$3000(this.loader);
    // The check time is recorded only on success, so a failed or cancelled check leaves the
    // previous time in place.
    this.loader.lastInvalidStoriesCheckTime = this.loader.clock.now();
    CheckForInvalidStoriesResult localCheckForInvalidStoriesResult = (CheckForInvalidStoriesResult)((OperationResult)paramObject).getResultData();
    if ((localCheckForInvalidStoriesResult != null) && (FeedDataLoader.access$1600(this.loader, localCheckForInvalidStoriesResult.getInvalidStories()))) {
      // No changes are made between the two calls; the pair runs only for a non-null result for
      // which access$1600 returned true.
      this.loader.feedUpdateBatch.beginUpdate();
      this.loader.feedUpdateBatch.endUpdate();
    }
  }
}
