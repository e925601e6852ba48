package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLFocusedPhoto}; the fields and setters are the generated builder's.
 */
public class GraphQLFocusedPhoto$Builder extends GeneratedGraphQLFocusedPhoto$Builder {
  public GraphQLFocusedPhoto$Builder() {
  }
}
