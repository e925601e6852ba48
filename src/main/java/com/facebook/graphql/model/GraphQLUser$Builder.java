package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLUser}; the fields and setters are the generated builder's.
 */
public class GraphQLUser$Builder extends GeneratedGraphQLUser$Builder {
  public GraphQLUser$Builder() {
  }
}
