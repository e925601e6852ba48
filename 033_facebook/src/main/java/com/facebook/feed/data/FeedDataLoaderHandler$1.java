/*
 * Runnable posted by FeedDataLoaderHandler that gets the preferred feed type's loader from the
 * current factory, resets it and loads it again.
 */
package com.facebook.feed.data;

class FeedDataLoaderHandler$1 implements Runnable {
  final FeedDataLoaderHandler handler;

  FeedDataLoaderHandler$1(FeedDataLoaderHandler handler) {
    this.handler = handler;
  }

  @Override
  public void run() {
    FeedDataLoader loader = this.handler.loaderFactoryProvider.get()
        .getLoader(this.handler.feedTypeManager.getPreferredFeedType());
    loader.reset();
    loader.load();
  }
}
