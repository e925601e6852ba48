/*
 * A story visitor that passes each matched story, with a collection id, a collection tag and an
 * action, to the mutator's updateAppCollection. The story that call returns replaces the matched
 * one.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;

class FeedStoryCacheAdapter$15 extends FeedStoryCacheAdapter$StoryVisitor
{
  final FeedStoryCacheAdapter adapter;
  final String collectionId;
  final String collectionTag;
  /**
   * All three values are passed through unchanged; the way each action alters the story is left to
   * FeedStoryMutator.
   */
  final UpdateTimelineAppCollectionParams$Action action;

  FeedStoryCacheAdapter$15(FeedStoryCacheAdapter adapter, String storyCacheId, boolean consistencyVisitorUpdateEnabled, String collectionId, String collectionTag, UpdateTimelineAppCollectionParams$Action action)
  {
    super(storyCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.collectionId = collectionId;
    this.collectionTag = collectionTag;
    this.action = action;
  }

  @Override
  public final GraphQLStory transformStory(GraphQLStory story)
  {
    return this.adapter.mutator.updateAppCollection(story, this.collectionId, this.collectionTag, this.action);
  }
}
