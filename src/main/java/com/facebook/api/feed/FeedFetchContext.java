package com.facebook.api.feed;

import javax.annotation.Nullable;

/**
 * What a fetched feed is about, as far as its stories are shown differently there: the id of the
 * profile or page whose feed it is (a story aimed at it needs no "actor > target" title). The
 * news feeds are about no one.
 */
public class FeedFetchContext {
  public static final FeedFetchContext DEFAULT = new FeedFetchContext(null);

  @Nullable private final String sourceId;

  public FeedFetchContext(@Nullable String sourceId) {
    this.sourceId = sourceId;
  }

  /**
   * The context of a fetch of the feed.
   */
  public static FeedFetchContext forFeedType(FeedType feedType) {
    return feedType.getId() == null ? DEFAULT : new FeedFetchContext(feedType.getId());
  }

  @Nullable
  public String getSourceId() {
    return sourceId;
  }
}
