/*
 * A page visitor that sets the viewer-likes flag on each matched page in place and returns the
 * same page object.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.GraphQLPage;

class FeedStoryCacheAdapter$14 extends FeedStoryCacheAdapter$PageVisitor
{
  final FeedStoryCacheAdapter adapter;
  final boolean viewerIsLikingPage;

  FeedStoryCacheAdapter$14(FeedStoryCacheAdapter adapter, String pageCacheId, boolean consistencyVisitorUpdateEnabled, boolean viewerIsLikingPage)
  {
    super(pageCacheId, consistencyVisitorUpdateEnabled);
    this.adapter = adapter;
    this.viewerIsLikingPage = viewerIsLikingPage;
  }

  @Override
  public final GraphQLPage transformPage(GraphQLPage page)
  {
    // The write is skipped when the flag already holds the requested value.
    if (page.getDoesViewerLike() != this.viewerIsLikingPage) {
      page.mutateDoesViewerLikePRIVATE(this.viewerIsLikingPage);
    }
    return page;
  }
}
