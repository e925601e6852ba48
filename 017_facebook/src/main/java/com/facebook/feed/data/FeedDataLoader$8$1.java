/*
 * Runnable that, when run, passes the saved result data to FeedDataLoader.access$1000. It adds the
 * callback's params, replaceExisting, freshness, start time and caller context, plus the arrival
 * time captured before posting.
 */
package com.facebook.feed.data;

import com.facebook.api.feed.FetchFeedResult;
import com.facebook.fbservice.service.OperationResult;

class FeedDataLoader$8$1
  implements Runnable
{
  final FeedDataLoader$8 callback;
  final OperationResult result;
  final long now;

  FeedDataLoader$8$1(FeedDataLoader$8 paramCallback, OperationResult paramOperationResult, long paramLong)
  {
    this.callback = paramCallback;
    this.result = paramOperationResult;
    this.now = paramLong;
  }
  
  public void run()
  {
    FeedDataLoader.access$1000(this.callback.loader, (FetchFeedResult)this.result.getResultData(), this.callback.params, this.callback.replaceExisting, this.callback.freshnessParam, this.callback.startTime, this.now, this.callback.callerContext);
  }
}
