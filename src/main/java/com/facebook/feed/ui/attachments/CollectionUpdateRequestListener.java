package com.facebook.feed.ui.attachments;

import com.facebook.graphql.model.GraphQLTimelineAppCollection;
import com.facebook.story.UpdateTimelineAppCollectionParams;

/**
 * Sends the updates a collection button asks for: adding an item to one of the viewer's timeline
 * collections, or removing it. The result listener hears how the update ended.
 */
public interface CollectionUpdateRequestListener {
  void addToCollection(
      CollectionUpdateResultListener listener,
      GraphQLTimelineAppCollection collection,
      UpdateTimelineAppCollectionParams request);

  void removeFromCollection(
      CollectionUpdateResultListener listener,
      GraphQLTimelineAppCollection collection,
      UpdateTimelineAppCollectionParams request);
}
