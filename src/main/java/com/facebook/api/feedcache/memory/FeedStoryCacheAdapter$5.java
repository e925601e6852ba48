package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLTextWithEntities;

/**
 * Gives the matched story a new message; the copy takes the current clock time as its fetch time.
 */
class FeedStoryCacheAdapter$5 extends FeedStoryCacheAdapter$StoryVisitor {
  final FeedStoryCacheAdapter adapter;
  final GraphQLTextWithEntities msg;

  FeedStoryCacheAdapter$5(FeedStoryCacheAdapter adapter, String storyCacheId,
      boolean consistencyVisitorUpdateEnabled, GraphQLTextWithEntities msg) {
    super(storyCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.msg = msg;
  }

  @Override
  protected final GraphQLStory transformStory(GraphQLStory story) {
    GraphQLStory$Builder builder = GraphQLStory$Builder.fromStory(story);
    builder.message = this.msg;
    return builder.setFetchTimeMs(this.adapter.clock.now()).build();
  }
}
