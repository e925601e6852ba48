/*
 * A story visitor that replaces a matched story's privacy scope. The story is edited in place when
 * GraphQLHelper.canMutateInPlace allows it; otherwise a copy is built with the new scope and a
 * fetch time from the adapter's clock.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;

class FeedStoryCacheAdapter$3 extends FeedStoryCacheAdapter$StoryVisitor
{
  final FeedStoryCacheAdapter adapter;
  final GraphQLPrivacyScope privacyScope;

  FeedStoryCacheAdapter$3(FeedStoryCacheAdapter adapter, String storyCacheId, boolean consistencyVisitorUpdateEnabled, GraphQLPrivacyScope privacyScope)
  {
    super(storyCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.privacyScope = privacyScope;
  }

  @Override
  public final GraphQLStory transformStory(GraphQLStory story)
  {
    if (GraphQLHelper.canMutateInPlace((FeedUnit) story)) {
      story.setPrivacyScope(this.privacyScope);
    } else {
      // The fresh fetch time lets this copy count as newer when refreshStory compares it with
      // earlier cached copies.
      story = GraphQLStory$Builder.fromStory(story).setPrivacyScope(this.privacyScope).setFetchTimeMs(this.adapter.clock.now()).build();
    }
    return story;
  }
}
