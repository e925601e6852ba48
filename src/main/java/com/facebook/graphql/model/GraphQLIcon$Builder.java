package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLIcon}; the fields and setters are the generated builder's.
 */
public class GraphQLIcon$Builder extends GeneratedGraphQLIcon$Builder {
  public GraphQLIcon$Builder() {
  }
}
