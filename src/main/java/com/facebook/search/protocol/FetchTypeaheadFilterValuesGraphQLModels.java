package com.facebook.search.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchTypeaheadFilterValuesGraphQLModels {
  public static Class<FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel> getModelClass() {
    return FetchTypeaheadFilterValuesGraphQLModels$FetchTypeaheadFilterValuesModel.class;
  }
}
