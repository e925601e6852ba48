package com.facebook.photos.mediafetcher.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code NodesModel} constructor. Every field starts at its default.
 */
public final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataModel photo;
}
