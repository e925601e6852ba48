package com.facebook.feed.ui.attachments;

import com.facebook.graphql.model.GraphQLTimelineAppCollection;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;

/**
 * Told how a collection update it asked for ended: the server took it, or it failed and the
 * change shown before the answer is to be undone.
 */
public interface CollectionUpdateResultListener {
  void onCollectionUpdated(
      GraphQLTimelineAppCollection collection, UpdateTimelineAppCollectionParams$Action action);

  void onCollectionUpdateFailed(
      GraphQLTimelineAppCollection collection, UpdateTimelineAppCollectionParams$Action action);
}
