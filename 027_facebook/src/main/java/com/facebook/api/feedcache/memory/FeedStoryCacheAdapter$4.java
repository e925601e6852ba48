package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLStory;

class FeedStoryCacheAdapter$4 extends FeedStoryCacheAdapter$StoryVisitor
{
  final FeedStoryCacheAdapter adapter;
  final GraphQLStory story;

  FeedStoryCacheAdapter$4(FeedStoryCacheAdapter adapter, String storyCacheId, boolean consistencyVisitorUpdateEnabled, GraphQLStory story)
  {
    super(storyCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.story = story;
  }

  @Override
  protected final GraphQLStory transformStory(GraphQLStory originalStory)
  {
    // The mutator merges the supplied story into the cached one; the merged story replaces it.
    return this.adapter.mutator.updateStory(originalStory, this.story).getUpdatedStory();
  }
}
