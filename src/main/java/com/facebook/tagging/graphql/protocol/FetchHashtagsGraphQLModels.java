package com.facebook.tagging.graphql.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchHashtagsGraphQLModels {
  public static Class<FetchHashtagsGraphQLModels$FetchHashtagsQueryModel> getQueryModelClass() {
    return FetchHashtagsGraphQLModels$FetchHashtagsQueryModel.class;
  }
}
