package com.facebook.pages.common.protocol.graphql;

/**
 * The model classes that the page apps query's answer is read into.
 */
public class FetchPageAppsGraphQLModels {
  public static Class<FetchPageAppsGraphQLModels$FetchPageAppsQueryModel> getFetchPageAppsQueryType() {
    return FetchPageAppsGraphQLModels$FetchPageAppsQueryModel.class;
  }
}
