/*
 * A story visitor that brings the page like state on a matched story's primary action link to the
 * requested value. It calls the mutator only when the two differ.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;

class FeedStoryCacheAdapter$13 extends FeedStoryCacheAdapter$StoryVisitor
{
  final FeedStoryCacheAdapter adapter;
  final boolean viewerIsLikingPage;

  FeedStoryCacheAdapter$13(FeedStoryCacheAdapter adapter, String storyCacheId, boolean consistencyVisitorUpdateEnabled, boolean viewerIsLikingPage)
  {
    super(storyCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.viewerIsLikingPage = viewerIsLikingPage;
  }

  @Override
  public final GraphQLStory transformStory(GraphQLStory story)
  {
    GraphQLStoryActionLink primaryActionLink = story.getPrimaryActionLink();
    // The mutator toggles rather than sets the value, so it runs only on a mismatch. A story
    // already in the requested state is returned as it is.
    if (primaryActionLink.getPage().getDoesViewerLike() != this.viewerIsLikingPage) {
      return this.adapter.mutator.togglePageLike(story, primaryActionLink).getUpdatedStory();
    }
    return story;
  }
}
