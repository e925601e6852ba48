package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLPlace}; the fields and setters are the generated builder's.
 */
public class GraphQLPlace$Builder extends GeneratedGraphQLPlace$Builder {
  public GraphQLPlace$Builder() {
  }
}
