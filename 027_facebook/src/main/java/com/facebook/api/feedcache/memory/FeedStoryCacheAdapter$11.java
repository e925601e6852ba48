/*
 * A story visitor that sets a matched story's chaining section view state in place and raises its
 * fetch time by one millisecond.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLStory$ChainingSectionViewState;
import com.facebook.graphql.model.GraphQLStory;

class FeedStoryCacheAdapter$11 extends FeedStoryCacheAdapter$StoryVisitor
{
  final FeedStoryCacheAdapter adapter;
  final GraphQLStory$ChainingSectionViewState viewState;

  FeedStoryCacheAdapter$11(FeedStoryCacheAdapter adapter, String storyCacheId, boolean consistencyVisitorUpdateEnabled, GraphQLStory$ChainingSectionViewState viewState)
  {
    super(storyCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.viewState = viewState;
  }

  @Override
  public final GraphQLStory transformStory(GraphQLStory story)
  {
    story.setChainingSectionViewState(this.viewState);
    // For example, 1000 becomes 1001. refreshStory keeps a cached copy only when that copy's fetch
    // time is at least the incoming one, so this story wins over a copy still at 1000.
    story.setFetchTimeMs(1L + story.getFetchTimeMs());
    return story;
  }
}
