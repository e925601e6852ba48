/*
 * A story visitor that passes the matched story and the flag to the adapter's mutator and returns
 * whatever setProductAvailability gives back. Unlike the message and title visitors, it sets no
 * fetch time itself.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLStory;

/**
 * Marks the product item of the matched sale story available or sold.
 */
class FeedStoryCacheAdapter$7 extends FeedStoryCacheAdapter$StoryVisitor {
  final FeedStoryCacheAdapter adapter;
  final boolean valueToSet;

  FeedStoryCacheAdapter$7(FeedStoryCacheAdapter adapter, String storyCacheId,
      boolean consistencyVisitorUpdateEnabled, boolean valueToSet) {
    super(storyCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.valueToSet = valueToSet;
  }

  @Override
  protected final GraphQLStory transformStory(GraphQLStory story) {
    return this.adapter.mutator.setProductAvailability(story, this.valueToSet);
  }
}
