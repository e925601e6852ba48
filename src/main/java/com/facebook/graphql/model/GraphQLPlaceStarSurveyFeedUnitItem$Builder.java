package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLPlaceStarSurveyFeedUnitItem}; the fields and setters are the generated builder's.
 */
public class GraphQLPlaceStarSurveyFeedUnitItem$Builder extends GeneratedGraphQLPlaceStarSurveyFeedUnitItem$Builder {
  public GraphQLPlaceStarSurveyFeedUnitItem$Builder() {
  }
}
