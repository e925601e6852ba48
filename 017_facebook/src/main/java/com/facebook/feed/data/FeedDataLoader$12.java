/*
 * Callback for a story refresh: a successful result is cast to a List and passed to updateStories,
 * while a non-cancellation failure is only logged with the feed type.
 */
package com.facebook.feed.data;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.debug.log.BLog;

import java.util.List;

class FeedDataLoader$12
  extends AbstractDisposableFutureCallback
{
  final FeedDataLoader loader;

  FeedDataLoader$12(FeedDataLoader loader)
  {
    super();
    this.loader = loader;
  }
  
  protected final void onNonCancellationFailure(Throwable throwable)
  {
    BLog.error(FeedDataLoader.TAG, "Stories failed to refresh - %s", new Object[] { this.loader.getFeedType().toString() });
  }
  
  protected final void onSuccessfulResult(Object result)
  {
    List stories = (List)result;
    this.loader.updateStories(stories);
  }
}
