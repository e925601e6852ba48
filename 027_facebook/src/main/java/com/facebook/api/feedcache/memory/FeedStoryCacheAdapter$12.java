/*
 * A story visitor that gives each matched story, together with the stored story set, to the
 * adapter's mutator and returns the mutator's result in the story's place.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;

class FeedStoryCacheAdapter$12 extends FeedStoryCacheAdapter$StoryVisitor
{
  final FeedStoryCacheAdapter adapter;
  /**
   * The same set is passed to setStorySet for every story that matches.
   */
  final GraphQLStorySet storySet;

  FeedStoryCacheAdapter$12(FeedStoryCacheAdapter adapter, String storyCacheId, boolean consistencyVisitorUpdateEnabled, GraphQLStorySet storySet)
  {
    super(storyCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.storySet = storySet;
  }

  @Override
  public final GraphQLStory transformStory(GraphQLStory story)
  {
    return this.adapter.mutator.setStorySet(story, this.storySet);
  }
}
