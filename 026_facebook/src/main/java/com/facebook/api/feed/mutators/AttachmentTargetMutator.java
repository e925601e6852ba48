package com.facebook.api.feed.mutators;

import com.facebook.common.util.StringUtil;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.graphql.model.GraphQLNode$Builder;
import com.facebook.graphql.model.GraphQLTimelineAppCollection;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class AttachmentTargetMutator {

  @Inject
  public AttachmentTargetMutator() {
  }

  /**
   * A null or empty collectionId returns target unchanged.
   */
  public GraphQLNode removeFromTimelineCollection(GraphQLNode target, @Nullable String collectionId) {
    return updateTimelineCollection(target, collectionId, false);
  }

  /**
   * A null or empty collectionId returns target unchanged.
   */
  public GraphQLNode addToTimelineCollection(GraphQLNode target, @Nullable String collectionId) {
    return updateTimelineCollection(target, collectionId, true);
  }

  /**
   * target must be non-null. Only one level is updated: the target if it supports any collections,
   * else its primary object node if that does, else the target if it names its app collections
   * (its own or its owner's). Otherwise target is returned unchanged.
   */
  private GraphQLNode updateTimelineCollection(GraphQLNode target,
                                               @Nullable String collectionId,
                                               boolean addId) {
    Preconditions.checkNotNull(target);

    if (!StringUtil.isEmpty((CharSequence) collectionId)) {
      GraphQLNode$Builder targetBuilder = GraphQLNode$Builder.toBuilder(target);
      // Update the containing collections either on the target itself or on its primary object
      // node, whichever has supported collections.
      if (!target.getViewerTimelineCollectionsSupported().isEmpty()) {
        // Story target is the timeline object, so update its collections
        List<GraphQLTimelineAppCollection> updatedCollections = updateCollectionList(
            target.getViewerTimelineCollectionsSupported(),
            target.getViewerTimelineCollectionsContaining(),
            collectionId,
            addId);
        // ImmutableList.copyOf, because updateCollectionList returns a mutable ArrayList.
        target = targetBuilder.setViewerTimelineCollectionsContaining(
            ImmutableList.copyOf(updatedCollections)).build();
      } else if (target.getPrimaryObjectNode() != null &&
          !target.getPrimaryObjectNode().getViewerTimelineCollectionsSupported().isEmpty()) {
        // Otherwise, nest update under timeline object (primary object node) for the target
        List<GraphQLTimelineAppCollection> updatedCollections = updateCollectionList(
            target.getPrimaryObjectNode().getViewerTimelineCollectionsSupported(),
            target.getPrimaryObjectNode().getViewerTimelineCollectionsContaining(),
            collectionId,
            addId);
        target = targetBuilder.setPrimaryObjectNode(
            GraphQLNode$Builder.toBuilder(target.getPrimaryObjectNode())
                .setViewerTimelineCollectionsContaining(ImmutableList.copyOf(updatedCollections))
                .build())
            .build();
      } else if (target.getTimelineAppCollections() != null
          && !target.getTimelineAppCollections().isEmpty()) {
        target = targetBuilder.setViewerTimelineCollectionsContaining(ImmutableList.copyOf(
            updateCollectionList(target.getTimelineAppCollections(),
                target.getViewerTimelineCollectionsContaining(), collectionId, addId))).build();
      }
    }
    return target;
  }

  /**
   * Updates the containing list of collections with the adding or removing of a particular
   * collection; find the corresponding collection id from supplied source collections or target
   * containing collections.
   *
   * @param sourceCollections List of GraphQLTimelineAppCollections supported by the object
   * @param containingCollections List of GraphQLTimelineAppCollections for the target
   * @param collectionId Id of the collection to remove or add
   * @param addId whether to add or remove the collection
   * @return Updated list of containing collections.
   */
  private List<GraphQLTimelineAppCollection> updateCollectionList(
      List<GraphQLTimelineAppCollection> sourceCollections,
      List<GraphQLTimelineAppCollection> containingCollections,
      String collectionId,
      boolean addId) {
    // Works on a copy, so the containing list passed in is never modified.
    List<GraphQLTimelineAppCollection> updatedCollections =
        Lists.newArrayList((Iterable<GraphQLTimelineAppCollection>) containingCollections);
    if (addId) {
      // Add collection (take from source)
      GraphQLTimelineAppCollection addedCollection =
          findCollectionById(sourceCollections, collectionId);
      // An id not in the supported list changes nothing; an id already contained is appended
      // again.
      if (addedCollection != null) {
        updatedCollections.add(addedCollection);
      }
    } else {
      // Remove the collection (take from target object listing)
      GraphQLTimelineAppCollection removedCollection =
          findCollectionById(containingCollections, collectionId);
      if (removedCollection != null) {
        // List.remove drops only the first equal entry.
        updatedCollections.remove(removedCollection);
      }
    }
    return updatedCollections;
  }

  @Nullable
  private GraphQLTimelineAppCollection findCollectionById(@Nullable List<GraphQLTimelineAppCollection> collections,
                                                          @Nullable String collectionId) {
    // A null or empty id, or a null list, gives null; otherwise the first match wins.
    if (!StringUtil.isEmpty((CharSequence) collectionId) && collections != null) {
      for (GraphQLTimelineAppCollection collection : collections) {
        if (collectionId.equals(collection.getId())) {
          return collection;
        }
      }
    }
    return null;
  }
}
