/*
 * Connects offline post loading to the feed loader. The start and end of a load open and close a
 * batch on the loader's update batcher, and each loaded post is merged into the loader's story
 * list by the offline post merger.
 */
package com.facebook.feed.data;

import com.facebook.feed.util.composer.OfflinePostLoader$Listener;
import com.facebook.graphql.model.GraphQLStory;

class FeedDataLoader$8 implements OfflinePostLoader$Listener {
    final FeedDataLoader loader;

    FeedDataLoader$8(FeedDataLoader feedDataLoader) {
        this.loader = feedDataLoader;
    }

    @Override
    public final void onLoadStarted() {
        this.loader.feedUpdateBatcher.beginBatch();
    }

    @Override
    public final void onLoadFinished() {
        this.loader.feedUpdateBatcher.endBatch();
    }

    @Override
    public final boolean onOfflinePostLoaded(long id, GraphQLStory graphQLStory) {
        // The merger's boolean result goes back to the offline loader unchanged.
        return this.loader.offlinePostMerger.merge(this.loader.feedStories, id, graphQLStory);
    }
}
