package com.facebook.pages.identity.protocol.graphql;

/**
 * Values for a new VideoListsModel; the model copies each field as it stands.
 */
public final class VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel$VideoListsModel$Builder {
  int count;
}
