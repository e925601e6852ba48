package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLEntity}; the fields and setters are the generated builder's.
 */
public class GraphQLEntity$Builder extends GeneratedGraphQLEntity$Builder {
  public GraphQLEntity$Builder() {
  }
}
