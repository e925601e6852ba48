package com.facebook.graphql.model;

import java.util.List;

/**
 * An object that can be added to the viewer's timeline app collections (saved, wish list, ...):
 * the collections it is in and the one it was last added to.
 */
public interface ObjectTimelineAppCollectionInfo {
  List<GraphQLTimelineAppCollection> getTimelineAppCollections();

  List<GraphQLTimelineAppCollection> getCachedTimelineAppCollections();

  String getTimelineAppCollectionId();

  void setTimelineAppCollection(GraphQLTimelineAppCollection timelineAppCollection);

  GraphQLTimelineAppCollection getTimelineAppCollection();
}
