package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLVideo;

/**
 * Values for a new VideoCardQueryModel; the model copies each field as it stands.
 */
public final class VideoCardGraphQLModels$VideoCardQueryModel$Builder {
  GraphQLObjectType graphqlObjectType;
  boolean showVideoHub;
  GraphQLVideo featuredVideo;
  VideoCardGraphQLModels$VideoCardQueryModel$VideoCollectionModel videoCollection;
  VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel uploadedVideos;
}
