/*
 * Runnable that asks the loader to fetch in the BEFORE direction when run.
 */
package com.facebook.feed.data;

class FeedDataLoader$2
  implements Runnable
{
  final FeedDataLoader loader;

  FeedDataLoader$2(FeedDataLoader loader)
  {
    this.loader = loader;
  }

  public void run()
  {
    this.loader.fetchInDirection(FeedDataLoader$FetchFeedDirection.BEFORE);
  }
}
