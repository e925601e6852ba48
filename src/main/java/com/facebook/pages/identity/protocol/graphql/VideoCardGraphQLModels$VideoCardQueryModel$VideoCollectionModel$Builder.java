package com.facebook.pages.identity.protocol.graphql;

/**
 * Values for a new VideoCollectionModel; the model copies each field as it stands.
 */
public final class VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$Builder {
  VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel videoLists;
}
