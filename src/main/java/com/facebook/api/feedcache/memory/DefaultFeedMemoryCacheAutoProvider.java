/*
 * Each call to get constructs a new DefaultFeedMemoryCache. It passes the two fixed capacities
 * along with the feedback, story and saved-collection mutators, the error reporter, a
 * factory-method provider, the system clock and the GraphQL query subscriber, each one obtained
 * through this provider.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.feed.mutators.SavedCollectionFeedUnitMutator;
import com.facebook.cache.FactoryMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLQuerySubscriber;
import com.facebook.inject.AbstractProvider;

/**
 * Provides the {@link FeedMemoryCache} binding: the default cache, sized for the stories and units
 * of a few pages of feed.
 */
public final class DefaultFeedMemoryCacheAutoProvider extends AbstractProvider<FeedMemoryCache> {
  /**
   * The cache constructor takes this value first and FEED_UNIT_CAPACITY second. Both are 200, so
   * swapping them has no effect until they differ.
   */
  static final int FEED_STORY_CAPACITY = 200;
  static final int FEED_UNIT_CAPACITY = 200;

  @Override
  public FeedMemoryCache get() {
    return new DefaultFeedMemoryCache(
        FEED_STORY_CAPACITY,
        FEED_UNIT_CAPACITY,
        FeedbackMutator.getInstance(this),
        FeedStoryMutator.getInstance(this),
        SavedCollectionFeedUnitMutator.getInstance(this),
        FbErrorReporterImpl.getInstance(this),
        FactoryMethodAutoProvider.getInstance(this),
        SystemClockMethodAutoProvider.getInstance(this),
        GraphQLQuerySubscriber.getInstance(this));
  }
}
