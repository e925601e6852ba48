package com.facebook.graphql.calls;

/**
 * The search of a check-in place query: a text (left out to search by position alone) and where
 * the viewer is.
 */
public class CheckinSearchQueryInputQueryParams extends GraphQlCallInput {
  public CheckinSearchQueryInputQueryParams setQuery(String query) {
    put("query", query);
    return this;
  }

  public CheckinSearchQueryInputQueryParams setViewerCoordinates(
      CheckinSearchQueryInputQueryParams$ViewerCoordinates viewerCoordinates) {
    put("viewer_coordinates", viewerCoordinates);
    return this;
  }
}
