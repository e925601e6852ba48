package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLLocation}; the fields and setters are the generated builder's.
 */
public class GraphQLLocation$Builder extends GeneratedGraphQLLocation$Builder {
  public GraphQLLocation$Builder() {
  }
}
