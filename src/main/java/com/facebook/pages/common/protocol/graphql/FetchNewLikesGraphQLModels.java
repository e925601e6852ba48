package com.facebook.pages.common.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchNewLikesGraphQLModels {
  public static Class<FetchNewLikesGraphQLModels$FetchNewLikesQueryModel> getFetchNewLikesQueryModelType() {
    return FetchNewLikesGraphQLModels$FetchNewLikesQueryModel.class;
  }
}
