package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLEntityWithImage}; the fields and setters are the generated builder's.
 */
public class GraphQLEntityWithImage$Builder extends GeneratedGraphQLEntityWithImage$Builder {
  public GraphQLEntityWithImage$Builder() {
  }
}
