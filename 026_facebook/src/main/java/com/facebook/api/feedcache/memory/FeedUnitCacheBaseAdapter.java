package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.FetchFeedbackType;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.FeedUnit;

/**
 * Adapts one kind of {@link FeedUnit} to the feed unit cache.
 */
interface FeedUnitCacheBaseAdapter {
  /**
   * Assigns a cache id for a feed unit.
   */
  void registerCacheId(FeedUnit unit, String cacheId);

  /**
   * Unassigns a cache id for a feed unit.
   */
  void unregisterCacheId(FeedUnit unit, String cacheId);

  /**
   * Resolves unit entries from the linked feedUnitCache if possible, otherwise adds the given
   * entry and returns it.
   *
   * For example, if the feedUnit is a GraphQLStory, this might search the cache for cached versions
   * of substories and attachments, and substitute those in the given story instance if the cached
   * versions are newer.
   *
   * @return The most up-to-date version of the given unit.
   */
  FeedUnit resolveFromCache(
      FeedUnit unit,
      String cacheId,
      String sourceTag,
      FetchFeedbackType feedbackLogging,
      boolean shouldPersist);

  /**
   * Clears the adapter's state.
   */
  void clear();

  /**
   * Utility method to visit any feedback objects in the feed unit structure.
   */
  void visitFeedbacks(FeedUnit unit, FeedUnitCache$Visitor visitor);

  /**
   * Applies a visitor to update the feedbacks in the feed unit structure.
   */
  FeedUnit applyVisitor(
      FeedUnit unit,
      CacheVisitor visitor,
      boolean shouldPersist);

  /**
   * Applies a visitor to update the feedbacks in the feed unit structure.
   */
  FeedUnit applyVisitor(FeedUnit unit, CacheVisitor visitor);
}
