package com.facebook.places.graphql;

/**
 * Makes the queries of the check-in history. Each call returns a new query object, so parameters
 * set on one do not affect another.
 */
public final class PlacesGraphQL {
  public static PlacesGraphQL$CheckinHistoryMostRecentQueryString checkinHistoryMostRecentQuery() {
    return new PlacesGraphQL$CheckinHistoryMostRecentQueryString();
  }

  public static PlacesGraphQL$CheckinHistoryMostVisitedQueryString
      checkinHistoryMostVisitedQuery() {
    return new PlacesGraphQL$CheckinHistoryMostVisitedQueryString();
  }
}
