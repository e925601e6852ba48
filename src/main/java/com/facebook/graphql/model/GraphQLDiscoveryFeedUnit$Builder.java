package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLDiscoveryFeedUnit}; the fields and setters are the generated builder's.
 */
public class GraphQLDiscoveryFeedUnit$Builder extends GeneratedGraphQLDiscoveryFeedUnit$Builder {
  public GraphQLDiscoveryFeedUnit$Builder() {
  }
}
