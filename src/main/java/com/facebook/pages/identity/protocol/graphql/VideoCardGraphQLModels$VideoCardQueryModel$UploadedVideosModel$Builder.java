package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.model.GraphQLVideo;
import com.google.common.collect.ImmutableList;

/**
 * Values for a new UploadedVideosModel; the model copies each field as it stands.
 */
public final class VideoCardGraphQLModels$VideoCardQueryModel$UploadedVideosModel$Builder {
  int count;
  ImmutableList<GraphQLVideo> nodes;
}
