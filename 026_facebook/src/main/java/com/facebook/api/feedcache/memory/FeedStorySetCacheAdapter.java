/*
 * Keeps story-set feed units in step with the feed unit cache by working on the feedback of the
 * stories inside each set. Visiting walks the set's non-null stories and hands the set, with each
 * story's feedback, to the visitor. Applying a visitor rebuilds the set around one replaced story.
 * Resolving stores the set as given. Registration and clearing keep no state here.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.FetchFeedbackType;
import com.facebook.api.feed.util.FeedUtils;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.graphql.model.GraphQLStorySet$Builder;

import javax.annotation.Nullable;

/**
 * Cache adapter for {@link GraphQLStorySet} units.
 */
public class FeedStorySetCacheAdapter implements FeedUnitCacheBaseAdapter {
  /**
   * Only resolveFromCache writes to this cache; no method here reads from it.
   */
  private final FeedUnitCache feedUnitCache;


  public FeedStorySetCacheAdapter(final FeedUnitCache feedUnitCache){
    this.feedUnitCache = feedUnitCache;
  }

  /**
   * Empty because this adapter keeps no per-id state.
   */
  @Override
  public void registerCacheId(final FeedUnit unit, final String cacheId) {
  }

  @Override
  public void unregisterCacheId(final FeedUnit unit, final String cacheId) {
  }

  @Override
  public void clear() {
  }

  @Override
  public void visitFeedbacks(final FeedUnit feedUnit, final FeedUnitCache$Visitor visitor) {
    if (!(feedUnit instanceof GraphQLStorySet)) {
      return;
    }

    final GraphQLStorySet storySet = (GraphQLStorySet) feedUnit;
    for (GraphQLStory story : storySet.stories) {
      if (story != null) {
        // The feedback may be null here, whereas applyVisitor skips stories without feedback.
        visitor.visit(feedUnit, story.getFeedback());
      }
    }
  }

  @Override
  public FeedUnit applyVisitor(
      final FeedUnit feedUnit,
      final CacheVisitor visitor,
      final boolean persist) {
    // The persist flag is ignored, so both overloads return the same result.
    return applyVisitor(feedUnit, visitor);
  }

  @Override
  public FeedUnit applyVisitor(
      final FeedUnit feedUnit,
      final CacheVisitor visitor) {
    if (!(feedUnit instanceof GraphQLStorySet)) {
      return feedUnit;
    }

    final GraphQLStorySet storySet = (GraphQLStorySet) feedUnit;
    GraphQLStory initialStory = null;
    GraphQLStory newStory = null;

    // Update only the first story whose feedback the visitor changes.
    for (GraphQLStory story : storySet.stories) {
      if (story != null && story.getFeedback() != null) {
        final GraphQLFeedback feedback = visitor.visit(story.getFeedback());
        // Compared by reference, so a visitor that returns the same instance leaves the set
        // unchanged.
        if (feedback != story.getFeedback()) {
          initialStory = story;
          newStory = withFeedback(story, feedback);
          break;
        }
      }
    }

    if (newStory != null) {
      // Builds a new set rather than changing the given one, and takes its fetch time from the
      // rebuilt story.
      return new GraphQLStorySet$Builder(storySet)
          .setStories(FeedUtils.replaceItem(storySet.stories, newStory, initialStory))
          .setFetchTimeMs(newStory.getFetchTimeMs())
          .build();
    }

    return feedUnit;
  }

  @Override
  public FeedUnit resolveFromCache(
      final FeedUnit feedUnit,
      @Nullable final String cacheId,
      @Nullable final String sourceTag,
      final FetchFeedbackType feedbackLogging,
      final boolean shouldPersist) {
    // Does no lookup for a newer cached version; other unit types pass through without touching
    // the cache.
    if (feedUnit instanceof GraphQLStorySet) {
      feedUnitCache.putEntry(feedUnit, cacheId, sourceTag, shouldPersist);
    }

    return feedUnit;
  }

  private GraphQLStory withFeedback(final GraphQLStory story, final GraphQLFeedback feedback) {
    return GraphQLStory$Builder.fromStory(story).setFeedback(feedback).build();
  }
}
