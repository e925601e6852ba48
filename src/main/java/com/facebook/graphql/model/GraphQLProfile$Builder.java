package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLProfile}; the fields and setters are the generated builder's.
 */
public class GraphQLProfile$Builder extends GeneratedGraphQLProfile$Builder {
  public GraphQLProfile$Builder() {
  }
}
