package com.facebook.localcontent.protocol.graphql;

/**
 * Makes the query; each call returns a new query object, so parameters set on one do not affect
 * another.
 */
public final class FetchFoodPhotosGraphQL {
  private FetchFoodPhotosGraphQL() {
  }

  public static FetchFoodPhotosGraphQL$FoodPhotosDataString createFoodPhotosDataString() {
    return new FetchFoodPhotosGraphQL$FoodPhotosDataString();
  }
}
