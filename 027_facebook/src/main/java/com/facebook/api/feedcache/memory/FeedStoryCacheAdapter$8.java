/*
 * A story visitor that passes each matched story and the requested saved state to the mutator's
 * setSavedState, and returns whatever story the mutator produces.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.model.GraphQLStory;

class FeedStoryCacheAdapter$8 extends FeedStoryCacheAdapter$StoryVisitor
{
  final FeedStoryCacheAdapter adapter;
  /**
   * This is applied only to stories; visitSavedStateCache builds a separate visitor for places and
   * nodes.
   */
  final GraphQLSavedState savedState;

  FeedStoryCacheAdapter$8(FeedStoryCacheAdapter adapter, String storyCacheId, boolean consistencyVisitorUpdateEnabled, GraphQLSavedState savedState)
  {
    super(storyCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.savedState = savedState;
  }

  @Override
  protected final GraphQLStory transformStory(GraphQLStory story)
  {
    return this.adapter.mutator.setSavedState(story, this.savedState);
  }
}
