package com.facebook.search.protocol.feedstory;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchGraphSearchResultDataGraphQLModels {
  public static Class<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel> fbGraphSearchQueryModel() {
    return FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryModel.class;
  }
}
