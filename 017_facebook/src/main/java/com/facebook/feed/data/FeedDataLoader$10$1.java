/*
 * Runnable that carries a successful older-stories result and its elapsed time onto the UI thread,
 * then hands both to the callback's loadAfterDataSuccess.
 */
package com.facebook.feed.data;

import com.facebook.fbservice.service.OperationResult;

class FeedDataLoader$10$1
  implements Runnable
{
  final FeedDataLoader$10 callback;
  final OperationResult result;
  final long elapsed;

  FeedDataLoader$10$1(FeedDataLoader$10 callback, OperationResult result, long elapsed)
  {
    this.callback = callback;
    this.result = result;
    this.elapsed = elapsed;
  }

  public void run()
  {
    this.callback.loadAfterDataSuccess(this.result, this.elapsed);
  }
}
