package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLDiscoveryFeedUnitItem}; the fields and setters are the generated builder's.
 */
public class GraphQLDiscoveryFeedUnitItem$Builder extends GeneratedGraphQLDiscoveryFeedUnitItem$Builder {
  public GraphQLDiscoveryFeedUnitItem$Builder() {
  }
}
