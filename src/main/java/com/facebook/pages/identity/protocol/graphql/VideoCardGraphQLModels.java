package com.facebook.pages.identity.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class VideoCardGraphQLModels {
  public static Class<VideoCardGraphQLModels$VideoCardQueryModel> getQueryModelType() {
    return VideoCardGraphQLModels$VideoCardQueryModel.class;
  }
}
