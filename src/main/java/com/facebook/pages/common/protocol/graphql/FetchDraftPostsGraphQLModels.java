package com.facebook.pages.common.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchDraftPostsGraphQLModels {
  public static Class<FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel> getQueryModelClass() {
    return FetchDraftPostsGraphQLModels$FetchDraftPostsQueryModel.class;
  }
}
