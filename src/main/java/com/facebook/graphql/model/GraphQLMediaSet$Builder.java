package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLMediaSet}; the fields and setters are the generated builder's.
 */
public class GraphQLMediaSet$Builder extends GeneratedGraphQLMediaSet$Builder {
  public GraphQLMediaSet$Builder() {
  }
}
