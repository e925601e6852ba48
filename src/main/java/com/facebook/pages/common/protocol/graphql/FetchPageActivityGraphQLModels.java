package com.facebook.pages.common.protocol.graphql;

/**
 * The model classes that the page activity query's answer is read into.
 */
public class FetchPageActivityGraphQLModels {
  public static Class<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel> getQueryModelType() {
    return FetchPageActivityGraphQLModels$FetchPageActivityQueryModel.class;
  }
}
