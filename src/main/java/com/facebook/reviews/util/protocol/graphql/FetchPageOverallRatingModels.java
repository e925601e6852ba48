package com.facebook.reviews.util.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchPageOverallRatingModels {
  public static Class<FetchPageOverallRatingModels$FetchPageOverallRatingModel> getModelType() {
    return FetchPageOverallRatingModels$FetchPageOverallRatingModel.class;
  }
}
