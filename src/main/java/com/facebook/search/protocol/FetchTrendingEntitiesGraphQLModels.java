package com.facebook.search.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchTrendingEntitiesGraphQLModels {
  public static Class<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel> getQueryModelType() {
    return FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel.class;
  }
}
