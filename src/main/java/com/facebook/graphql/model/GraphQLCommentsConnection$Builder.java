package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLCommentsConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLCommentsConnection$Builder extends GeneratedGraphQLCommentsConnection$Builder {
  public GraphQLCommentsConnection$Builder() {
  }
}
