package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLSavedCollectionFeedUnitItem}; the fields and setters are the generated builder's.
 */
public class GraphQLSavedCollectionFeedUnitItem$Builder extends GeneratedGraphQLSavedCollectionFeedUnitItem$Builder {
  public GraphQLSavedCollectionFeedUnitItem$Builder() {
  }
}
