/*
 * Listener that lets an offline post load insert stories directly into the loader's feedUnits
 * through storyInserter. onLoadStarted and onLoadFinished open and close a single feedUpdateBatch
 * update around the inserts, so callers must pair them in that order.
 */
package com.facebook.feed.data;

import com.facebook.feed.util.composer.OfflinePostLoader$Listener;
import com.facebook.graphql.model.GraphQLStory;

class FeedDataLoader$9
  implements OfflinePostLoader$Listener
{
  final FeedDataLoader loader;

  FeedDataLoader$9(FeedDataLoader paramFeedDataLoader)
  {
    this.loader = paramFeedDataLoader;
  }
  
  public final void onLoadStarted()
  {
    this.loader.feedUpdateBatch.beginUpdate();
  }
  
  public final boolean insertStory(long paramLong, GraphQLStory paramGraphQLStory)
  {
    return this.loader.storyInserter.insert(this.loader.feedUnits, paramLong, paramGraphQLStory);
  }
  
  public final void onLoadFinished()
  {
    this.loader.feedUpdateBatch.endUpdate();
  }
}
