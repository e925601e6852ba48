package com.facebook.places.graphql;

/**
 * Gives access to the model classes of the Places GraphQL queries.
 */
public class PlacesGraphQLModels {

  /**
   * Both accessors hand back the model class itself, so callers can name a deserialization target
   * without importing it.
   */
  public static Class<PlacesGraphQLModels$CheckinSearchQueryModel>
      getCheckinSearchQueryModelClass() {
    return PlacesGraphQLModels$CheckinSearchQueryModel.class;
  }

  public static Class<PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel>
      getCheckinHistoryMostVisitedQueryModelClass() {
    return PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel.class;
  }

}
