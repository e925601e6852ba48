package com.facebook.composer.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchEventDetailsGraphQLModels {
  public static Class<FetchEventDetailsGraphQLModels$EventDetailsModel> getEventDetailsModelType() {
    return FetchEventDetailsGraphQLModels$EventDetailsModel.class;
  }
}
