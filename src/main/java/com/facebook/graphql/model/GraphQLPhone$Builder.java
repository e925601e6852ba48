package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLPhone}; the fields and setters are the generated builder's.
 */
public class GraphQLPhone$Builder extends GeneratedGraphQLPhone$Builder {
  public GraphQLPhone$Builder() {
  }
}
