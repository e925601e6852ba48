package com.facebook.search.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchTypeaheadSearchResultsGraphQLModels {
  public static Class<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel> getModelType() {
    return FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel.class;
  }
}
