/*
 * Runnable that asks the loader to fetch in the AFTER direction when run.
 */
package com.facebook.feed.data;

class FeedDataLoader$3
  implements Runnable
{
  final FeedDataLoader loader;

  FeedDataLoader$3(FeedDataLoader loader)
  {
    this.loader = loader;
  }

  public void run()
  {
    this.loader.fetchInDirection(FeedDataLoader$FetchFeedDirection.AFTER);
  }
}
