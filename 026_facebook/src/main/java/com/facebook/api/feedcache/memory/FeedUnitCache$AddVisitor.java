package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFeedback;

/**
 * Links a unit's cache id to the legacy post id of a feedback it holds.
 */
class FeedUnitCache$AddVisitor implements FeedUnitCache$Visitor {
  final FeedUnitCache cache;

  FeedUnitCache$AddVisitor(FeedUnitCache feedUnitCache) {
    super();
    cache = feedUnitCache;
  }

  @Override
  public void visit(FeedUnit unit, GraphQLFeedback feedback) {
    // Feedback that is null or has no legacy post id creates no link. Locking the cache keeps the
    // index guarded, and the lock is reentrant inside putEntry.
    if (feedback != null && feedback.getLegacyApiPostId() != null) {
      synchronized (cache) {
        cache.unitIdsByPostId.put(feedback.getLegacyApiPostId(), unit.getCacheId());
      }
    }
  }
}
