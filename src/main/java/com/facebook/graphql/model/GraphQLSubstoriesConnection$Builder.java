package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLSubstoriesConnection}; the fields and setters are the generated builder's.
 */
public class GraphQLSubstoriesConnection$Builder extends GeneratedGraphQLSubstoriesConnection$Builder {
  public GraphQLSubstoriesConnection$Builder() {
  }
}
