package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLImage}; the fields and setters are the generated builder's.
 */
public class GraphQLImage$Builder extends GeneratedGraphQLImage$Builder {
  public GraphQLImage$Builder() {
  }
}
