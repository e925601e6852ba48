package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFeedback;

/**
 * Unlinks a unit's cache id from the legacy post id of a feedback it holds.
 */
class FeedUnitCache$RemoveVisitor implements FeedUnitCache$Visitor {
  final FeedUnitCache cache;

  FeedUnitCache$RemoveVisitor(FeedUnitCache feedUnitCache) {
    super();
    cache = feedUnitCache;
  }

  @Override
  public void visit(FeedUnit unit, GraphQLFeedback feedback) {
    // Mirrors AddVisitor: it skips feedback without a legacy post id and locks the cache,
    // reentrantly when already held.
    if (feedback != null && feedback.getLegacyApiPostId() != null) {
      synchronized (cache) {
        cache.unitIdsByPostId.remove(feedback.getLegacyApiPostId(), unit.getCacheId());
      }
    }
  }
}
