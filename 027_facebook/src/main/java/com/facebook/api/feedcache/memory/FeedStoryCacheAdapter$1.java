/*
 * A story visitor that sets a matched story's visibility and visible height. When GraphQLHelper
 * allows it, the story is edited in place. Otherwise a copy is built through GraphQLStory$Builder,
 * with its fetch time taken from the adapter's clock.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.HideableUnit;

class FeedStoryCacheAdapter$1 extends FeedStoryCacheAdapter$StoryVisitor {
  final FeedStoryCacheAdapter adapter;
  final HideableUnit$StoryVisibility visibility;
  /**
   * This holds the visibleHeight that visitStoryVisibility passes in, and it is written with
   * setVisibleHeight.
   */
  final int position;

  FeedStoryCacheAdapter$1(FeedStoryCacheAdapter adapter, String storyCacheId,
      boolean consistencyVisitorUpdateEnabled, HideableUnit$StoryVisibility visibility, int position) {
    super(storyCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.visibility = visibility;
    this.position = position;
  }

  @Override
  public final GraphQLStory transformStory(GraphQLStory story)
  {
    // An in-place edit keeps the story's old fetch time; only a rebuilt copy is stamped with
    // clock.now().
    if (GraphQLHelper.canMutateInPlace((FeedUnit) story)) {
      story.setStoryVisibility(this.visibility);
      story.setVisibleHeight(this.position);
    } else {
      story = GraphQLStory$Builder.fromStory(story).setStoryVisibility(this.visibility).setVisibleHeight(this.position).setFetchTimeMs(this.adapter.clock.now()).build();
    }
    return story;
  }
}
