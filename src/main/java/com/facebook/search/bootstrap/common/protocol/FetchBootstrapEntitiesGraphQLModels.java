package com.facebook.search.bootstrap.common.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchBootstrapEntitiesGraphQLModels {
  public static Class<FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel> getFetchBootstrapEntitiesModelType() {
    return FetchBootstrapEntitiesGraphQLModels$FetchBootstrapEntitiesModel.class;
  }
}
