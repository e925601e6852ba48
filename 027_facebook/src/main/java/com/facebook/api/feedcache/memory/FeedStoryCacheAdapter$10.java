/*
 * A story visitor that attaches a chaining unit to a matched story through the adapter's mutator,
 * and then sets the chaining section's view state.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLStory$ChainingSectionViewState;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;

class FeedStoryCacheAdapter$10 extends FeedStoryCacheAdapter$StoryVisitor
{
  final FeedStoryCacheAdapter adapter;
  final FeedUnit unit;
  final GraphQLStory$ChainingSectionViewState viewState;

  FeedStoryCacheAdapter$10(FeedStoryCacheAdapter adapter, String storyCacheId, boolean consistencyVisitorUpdateEnabled, FeedUnit unit, GraphQLStory$ChainingSectionViewState viewState)
  {
    super(storyCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.unit = unit;
    this.viewState = viewState;
  }

  @Override
  public final GraphQLStory transformStory(GraphQLStory story)
  {
    story = this.adapter.mutator.setChainingUnit(story, this.unit);
    // The view state is set on the story the mutator returned, not on the input, so it lands on
    // the story that is handed back.
    story.setChainingSectionViewState(this.viewState);
    return story;
  }
}
