package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLImageAtRange}; the fields and setters are the generated builder's.
 */
public class GraphQLImageAtRange$Builder extends GeneratedGraphQLImageAtRange$Builder {
  public GraphQLImageAtRange$Builder() {
  }
}
