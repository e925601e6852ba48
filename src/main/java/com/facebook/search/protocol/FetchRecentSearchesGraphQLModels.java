package com.facebook.search.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchRecentSearchesGraphQLModels {
  public static Class<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel> getRecentSearchesQueryModelType() {
    return FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel.class;
  }
}
