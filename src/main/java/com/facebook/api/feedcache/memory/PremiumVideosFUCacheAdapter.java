package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.FetchFeedbackType;
import com.facebook.api.feed.util.FeedUtils;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit$Builder;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.graphql.model.GraphQLVideo$Builder;

import javax.annotation.Nullable;

/**
 * Cache adapter for {@link GraphQLPremiumVideosFeedUnit} units: the feedbacks it holds are those
 * of its videos.
 */
class PremiumVideosFUCacheAdapter implements FeedUnitCacheBaseAdapter {
  private final FeedUnitCache feedUnitCache;

  PremiumVideosFUCacheAdapter(FeedUnitCache feedUnitCache) {
    this.feedUnitCache = feedUnitCache;
  }

  /**
   * Premium videos units keep no id index, so register, unregister and clear have nothing to do.
   */
  @Override
  public void registerCacheId(FeedUnit unit, String cacheId) {
  }

  @Override
  public void unregisterCacheId(FeedUnit unit, String cacheId) {
  }

  @Override
  public void clear() {
  }

  @Override
  public void visitFeedbacks(FeedUnit feedUnit, FeedUnitCache$Visitor visitor) {
    if (!(feedUnit instanceof GraphQLPremiumVideosFeedUnit)) {
      return;
    }
    for (GraphQLVideo video : ((GraphQLPremiumVideosFeedUnit) feedUnit).getVideos()) {
      if (video != null) {
        visitor.visit(feedUnit, video.getFeedback());
      }
    }
  }

  @Override
  public FeedUnit applyVisitor(FeedUnit feedUnit, CacheVisitor visitor, boolean persist) {
    return applyVisitor(feedUnit, visitor);
  }

  /**
   * Rebuilds the unit around the first video whose feedback the visitor changes; the unit keeps
   * its fetch time and first-view flag.
   */
  @Override
  public FeedUnit applyVisitor(FeedUnit feedUnit, CacheVisitor visitor) {
    if (!(feedUnit instanceof GraphQLPremiumVideosFeedUnit)) {
      return feedUnit;
    }
    GraphQLPremiumVideosFeedUnit unit = (GraphQLPremiumVideosFeedUnit) feedUnit;
    for (GraphQLVideo video : unit.getVideos()) {
      if (video != null && video.getFeedback() != null) {
        GraphQLFeedback feedback = visitor.visit(video.getFeedback());
        if (feedback != video.getFeedback()) {
          GraphQLVideo newVideo = GraphQLVideo$Builder.fromVideo(video).setFeedback(feedback).build();
          GraphQLPremiumVideosFeedUnit newUnit = GraphQLPremiumVideosFeedUnit$Builder.from(unit)
              .setVideos(FeedUtils.replaceItem(unit.getVideos(), newVideo, video))
              .build();
          newUnit.setFetchTimeMs(unit.getFetchTimeMs());
          newUnit.setIsVideoFirstView(unit.isVideoFirstView());
          return newUnit;
        }
      }
    }
    return feedUnit;
  }

  @Override
  public FeedUnit resolveFromCache(
      FeedUnit feedUnit,
      @Nullable String cacheId,
      @Nullable String sourceTag,
      FetchFeedbackType feedbackLogging,
      boolean shouldPersist) {
    if (feedUnit instanceof GraphQLPremiumVideosFeedUnit) {
      feedUnitCache.putEntry(feedUnit, cacheId, sourceTag, shouldPersist);
    }
    return feedUnit;
  }

  /**
   * Sets the first-view flag of the cached unit in place, as the other in-place flags of the
   * cache are set.
   */
  void setPremiumVideoFlag(String cacheId, boolean isVideoFirstView) {
    synchronized (feedUnitCache) {
      FeedUnitCache$CacheEntry entry = feedUnitCache.getEntry(cacheId);
      if (entry != null && entry.unit instanceof GraphQLPremiumVideosFeedUnit) {
        ((GraphQLPremiumVideosFeedUnit) entry.unit).setIsVideoFirstView(isVideoFirstView);
      }
    }
  }
}
