package com.facebook.composer.minutiae.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchTaggableObjectGraphQLModels {
  public static Class<FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel> getSingleTaggableSuggestionQueryModel() {
    return FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel.class;
  }
}
