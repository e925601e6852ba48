/*
 * A story visitor that records a negative feedback action on a matched story. When
 * GraphQLHelper.canMutateInPlace allows it, the story is edited in place. Otherwise a copy is
 * built that carries the action and the clock's current time.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;

class FeedStoryCacheAdapter$2 extends FeedStoryCacheAdapter$StoryVisitor
{
  final FeedStoryCacheAdapter adapter;
  final GraphQLNegativeFeedbackAction feedbackAction;

  FeedStoryCacheAdapter$2(FeedStoryCacheAdapter adapter, String storyCacheId, boolean consistencyVisitorUpdateEnabled, GraphQLNegativeFeedbackAction feedbackAction)
  {
    super(storyCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.feedbackAction = feedbackAction;
  }

  @Override
  public final GraphQLStory transformStory(GraphQLStory story)
  {
    // An in-place edit leaves the story's fetch time as it was; only the rebuilt copy gets
    // clock.now().
    if (GraphQLHelper.canMutateInPlace((FeedUnit) story)) {
      story.setLastNegativeFeedbackAction(this.feedbackAction);
    } else {
      story = GraphQLStory$Builder.fromStory(story).setNegativeFeedbackAction(this.feedbackAction).setFetchTimeMs(this.adapter.clock.now()).build();
    }
    return story;
  }
}
